// Stand-in for the AMap SDK's TruckPath (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.route;

public class TruckPath {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<TruckPath> CREATOR = new app.parcel2.MultiTypeParcelCreator(17);
    public float a;
    public long b;
    public String c;
    public float d;
    public float e;
    public int f;
    public int g;
    public java.util.List<com.amap.api.services.route.TruckStep> h;
    public TruckPath() {
    }
}
