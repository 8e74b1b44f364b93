// Stand-in for the AMap SDK's WalkRouteResult (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.route;

public class WalkRouteResult {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<WalkRouteResult> CREATOR = new app.parcel2.MultiTypeParcelCreator(21);
    public java.util.List<com.amap.api.services.route.WalkPath> c;
    public Object d;
    /**
     * Reads nothing, so c and d stay null, unlike the SDK.
     */
    public WalkRouteResult(android.os.Parcel in) {
    }
}
