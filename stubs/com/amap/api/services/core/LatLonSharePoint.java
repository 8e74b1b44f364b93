// Stand-in for the AMap SDK's LatLonSharePoint (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.core;

public class LatLonSharePoint {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<LatLonSharePoint> CREATOR = new app.parcel.TypedParcelCreator(25);
    public String c;
    /**
     * Reads nothing from the parcel, unlike the SDK, which restores its fields.
     */
    public LatLonSharePoint(android.os.Parcel in) {
    }
}
