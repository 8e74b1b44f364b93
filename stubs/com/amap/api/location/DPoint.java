// Stand-in for the AMap SDK's DPoint (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.location;

/**
 * Not Parcelable here, unlike the SDK's DPoint.
 */
public class DPoint {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<DPoint> CREATOR = new app.parcel.TypedParcelCreator(5);
    public double a;
    public double b;
    public DPoint() {
    }
}
