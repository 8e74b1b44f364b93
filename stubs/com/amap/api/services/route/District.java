// Stand-in for the AMap SDK's District (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.route;

public class District {
    public static final android.os.Parcelable.Creator<District> CREATOR = new android.os.Parcelable.Creator<District>() {
        @Override
        public District createFromParcel(android.os.Parcel in) {
            return new District(in);
        }

        @Override
        public District[] newArray(int size) {
            return new District[size];
        }
    };
    /**
     * Reads nothing, so CREATOR gives an empty district, unlike the SDK.
     */
    public District(android.os.Parcel in) {
    }
}
