// Stand-in for the AMap SDK's SubPoiItemV2 (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.poisearch;

public class SubPoiItemV2 {
    public String a;
    public String b;
    public com.amap.api.services.core.LatLonPoint c;
    public String d;
    public String e;
    public String f;
    public SubPoiItemV2() {
    }
}
