// Stand-in for the AMap SDK's BusPathV2 (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.route;

public class BusPathV2 {
    public static final android.os.Parcelable.Creator<BusPathV2> CREATOR = new android.os.Parcelable.Creator<BusPathV2>() {
        @Override
        public BusPathV2 createFromParcel(android.os.Parcel in) {
            return new BusPathV2(in);
        }

        @Override
        public BusPathV2[] newArray(int size) {
            return new BusPathV2[size];
        }
    };
    public float d;
    public Object e;
    public float f;
    public float g;
    public java.util.List<com.amap.api.services.route.BusStepV2> h;
    /**
     * Reads nothing, so CREATOR gives default fields, unlike the SDK.
     */
    public BusPathV2(android.os.Parcel in) {
    }
}
