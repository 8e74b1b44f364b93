// Stand-in for the AMap SDK's BusRouteResult (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.route;

public class BusRouteResult {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<BusRouteResult> CREATOR = new parcel.creators.SwitchParcelCreator(27);
    public float c;
    public java.util.List<com.amap.api.services.route.BusPath> d;
    public com.amap.api.services.route.RouteSearch.BusRouteQuery e;
    /**
     * Reads nothing from the parcel, unlike the SDK, which restores its fields.
     */
    public BusRouteResult(android.os.Parcel in) {
    }
}
