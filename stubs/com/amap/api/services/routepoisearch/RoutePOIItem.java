// Stand-in for the AMap SDK's RoutePOIItem (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.routepoisearch;

public class RoutePOIItem {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<RoutePOIItem> CREATOR = new app.parcel2.MultiTypeParcelCreator(24);
    public String a;
    public String b;
    public com.amap.api.services.core.LatLonPoint c;
    public float d;
    public float e;
    public String f;
    public RoutePOIItem() {
    }
}
