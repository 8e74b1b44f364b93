// Stand-in for the AMap SDK's SubPoiItem (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.poisearch;

public class SubPoiItem {
    public String a;
    public String b;
    public String c;
    public int d;
    public com.amap.api.services.core.LatLonPoint e;
    public String f;
    public String g;
    public SubPoiItem() {
    }
}
