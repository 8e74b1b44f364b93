// Stand-in for the AMap SDK's TaxiItemV2 (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.route;

public class TaxiItemV2 {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<TaxiItemV2> CREATOR = new app.parcel2.MultiTypeParcelCreator(14);
    public com.amap.api.services.core.LatLonPoint a;
    public com.amap.api.services.core.LatLonPoint b;
    public float c;
    public float d;
    public String e;
    public String f;
    public float g;
    public java.util.List<com.amap.api.services.core.LatLonPoint> h;
    public TaxiItemV2() {
    }
}
