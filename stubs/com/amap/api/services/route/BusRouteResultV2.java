// Stand-in for the AMap SDK's BusRouteResultV2 (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.route;

public class BusRouteResultV2 {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<BusRouteResultV2> CREATOR = new parcel.creators.SwitchParcelCreator(28);
    public float c;
    public java.util.List<com.amap.api.services.route.BusPathV2> d;
    public com.amap.api.services.route.RouteSearchV2.BusRouteQuery e;
    public float f;
    /**
     * Reads nothing from the parcel, unlike the SDK, which restores its fields.
     */
    public BusRouteResultV2(android.os.Parcel in) {
    }
}
