// Stand-in for the AMap SDK's RouteSearchCity (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.route;

public class RouteSearchCity {
    public static final android.os.Parcelable.Creator<RouteSearchCity> CREATOR = new android.os.Parcelable.Creator<RouteSearchCity>() {
        @Override
        public RouteSearchCity createFromParcel(android.os.Parcel in) {
            return new RouteSearchCity(in);
        }

        @Override
        public RouteSearchCity[] newArray(int size) {
            return new RouteSearchCity[size];
        }
    };
    public java.util.List<com.amap.api.services.route.District> d;
    /**
     * Reads nothing, so CREATOR leaves d null, unlike the SDK.
     */
    public RouteSearchCity(android.os.Parcel in) {
    }
}
