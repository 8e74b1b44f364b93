// Stand-in for the AMap SDK's WalkPath (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.route;

public class WalkPath {
    public static final android.os.Parcelable.Creator<WalkPath> CREATOR = new android.os.Parcelable.Creator<WalkPath>() {
        @Override
        public WalkPath createFromParcel(android.os.Parcel in) {
            return new WalkPath(in);
        }

        @Override
        public WalkPath[] newArray(int size) {
            return new WalkPath[size];
        }
    };
    /**
     * Reads nothing, so CREATOR gives an empty path, unlike the SDK.
     */
    public WalkPath(android.os.Parcel in) {
    }
}
