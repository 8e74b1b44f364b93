// Stand-in for the AMap SDK's BusPath (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.route;

public class BusPath {
    public static final android.os.Parcelable.Creator<BusPath> CREATOR = new android.os.Parcelable.Creator<BusPath>() {
        @Override
        public BusPath createFromParcel(android.os.Parcel in) {
            return new BusPath(in);
        }

        @Override
        public BusPath[] newArray(int size) {
            return new BusPath[size];
        }
    };
    public float d;
    public Object e;
    public float f;
    public float g;
    public java.util.List<com.amap.api.services.route.BusStep> h;
    /**
     * Reads nothing, so CREATOR gives default fields, unlike the SDK.
     */
    public BusPath(android.os.Parcel in) {
    }
}
