// Stand-in for the AMap SDK's GeocodeAddress (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.geocoder;

public class GeocodeAddress {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public com.amap.api.services.core.LatLonPoint i;
    public String j;
    public String k;
    public String l;
    public GeocodeAddress() {
    }
}
