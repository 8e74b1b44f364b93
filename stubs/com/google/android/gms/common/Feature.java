// Stand-in for Play services' Feature (the served jars stay out, GUIDE.md): an API feature a service offers.
package com.google.android.gms.common;

public class Feature {
    public static final android.os.Parcelable.Creator<Feature> CREATOR = new android.os.Parcelable.Creator<Feature>() {
        @Override
        public Feature createFromParcel(android.os.Parcel in) {
            return new Feature(in);
        }

        @Override
        public Feature[] newArray(int size) {
            return new Feature[size];
        }
    };
    public Feature() {
    }

    public Feature(android.os.Parcel in) {
    }
}
