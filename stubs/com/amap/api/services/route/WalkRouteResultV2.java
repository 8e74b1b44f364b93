// Stand-in for the AMap SDK's WalkRouteResultV2 (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.route;

public class WalkRouteResultV2 {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<WalkRouteResultV2> CREATOR = new app.parcel2.MultiTypeParcelCreator(22);
    public java.util.List<com.amap.api.services.route.WalkPath> c;
    public Object d;
    /**
     * Reads nothing, so c and d stay null, unlike the SDK.
     */
    public WalkRouteResultV2(android.os.Parcel in) {
    }
}
