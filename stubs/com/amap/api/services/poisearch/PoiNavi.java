// Stand-in for the AMap SDK's PoiNavi (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.poisearch;

public class PoiNavi {
    public String a;
    public com.amap.api.services.core.LatLonPoint b;
    public com.amap.api.services.core.LatLonPoint c;
    public String d;
    public PoiNavi() {
    }
}
