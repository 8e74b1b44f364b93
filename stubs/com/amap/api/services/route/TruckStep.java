// Stand-in for the AMap SDK's TruckStep (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.route;

public class TruckStep {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<TruckStep> CREATOR = new app.parcel2.MultiTypeParcelCreator(19);
    public String a;
    public String b;
    public String c;
    public float d;
    public float e;
    public float f;
    public String g;
    public float h;
    public java.util.List<com.amap.api.services.core.LatLonPoint> i;
    public String j;
    public String k;
    public java.util.List<com.amap.api.services.route.RouteSearchCity> l;
    public java.util.List<com.amap.api.services.route.TMC> m;
    public TruckStep() {
    }
}
