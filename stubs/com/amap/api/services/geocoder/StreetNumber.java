// Stand-in for the AMap SDK's StreetNumber (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.geocoder;

public class StreetNumber {
    public String a;
    public String b;
    public com.amap.api.services.core.LatLonPoint c;
    public String d;
    public float e;
    public StreetNumber() {
    }
}
