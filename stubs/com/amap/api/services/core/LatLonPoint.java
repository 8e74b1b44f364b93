// Stand-in for the AMap SDK's LatLonPoint (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.core;

public class LatLonPoint {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<LatLonPoint> CREATOR = new app.parcel.TypedParcelCreator(24);
    /**
     * Reads nothing from the parcel, unlike the SDK, which restores the coordinates.
     */
    public LatLonPoint(android.os.Parcel in) {
    }
}
