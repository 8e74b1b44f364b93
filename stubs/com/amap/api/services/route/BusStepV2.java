// Stand-in for the AMap SDK's BusStepV2 (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.route;

public class BusStepV2 {
    public static final android.os.Parcelable.Creator<BusStepV2> CREATOR = new android.os.Parcelable.Creator<BusStepV2>() {
        @Override
        public BusStepV2 createFromParcel(android.os.Parcel in) {
            return new BusStepV2(in);
        }

        @Override
        public BusStepV2[] newArray(int size) {
            return new BusStepV2[size];
        }
    };
    /**
     * Reads nothing, so CREATOR gives an empty step, unlike the SDK.
     */
    public BusStepV2(android.os.Parcel in) {
    }
}
