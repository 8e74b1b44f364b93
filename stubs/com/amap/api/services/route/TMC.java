// Stand-in for the AMap SDK's TMC (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.route;

public class TMC {
    public static final android.os.Parcelable.Creator<TMC> CREATOR = new android.os.Parcelable.Creator<TMC>() {
        @Override
        public TMC createFromParcel(android.os.Parcel in) {
            return new TMC(in);
        }

        @Override
        public TMC[] newArray(int size) {
            return new TMC[size];
        }
    };
    public int a;
    public String b;
    public java.util.List<com.amap.api.services.core.LatLonPoint> c;
    public TMC() {
    }
    /**
     * Reads nothing, so CREATOR gives default fields, unlike the SDK.
     */
    public TMC(android.os.Parcel in) {
    }
}
