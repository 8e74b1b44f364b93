// Stand-in for the AMap SDK's RegeocodeAddress (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public com.amap.api.services.geocoder.StreetNumber h;
    public String i;
    public String j;
    public String k;
    public java.util.List l;
    public java.util.List m;
    public java.util.List n;
    public java.util.List o;
    public java.util.List p;
    public String q;
    public String r;
    public RegeocodeAddress() {
    }
}
