// Stand-in for the AMap SDK's GeoFence (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.fence;

/**
 * Not Parcelable here, unlike the SDK's GeoFence.
 */
public class GeoFence {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<GeoFence> CREATOR = new app.parcel.TypedParcelCreator(1);
    public String a;
    public String b;
    public String c;
    public android.app.PendingIntent d;
    public int e;
    public com.amap.api.fence.PoiItem f;
    public java.util.List<com.amap.api.fence.DistrictItem> g;
    public java.util.List h;
    public float i;
    public long j;
    public int k;
    public float l;
    public float m;
    public com.amap.api.location.DPoint n;
    public int o;
    public long p;
    public boolean q;
    public com.amap.api.location.AMapLocation r;
    public GeoFence() {
    }
}
