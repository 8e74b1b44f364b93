// Stand-in for the AMap SDK's RegeocodeRoad (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.geocoder;

public class RegeocodeRoad {
    public String a;
    public String b;
    public float c;
    public String d;
    public com.amap.api.services.core.LatLonPoint e;
    public RegeocodeRoad() {
    }
}
