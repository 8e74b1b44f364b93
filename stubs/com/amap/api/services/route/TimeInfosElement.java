// Stand-in for the AMap SDK's TimeInfosElement (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.route;

public class TimeInfosElement {
    public static final android.os.Parcelable.Creator<TimeInfosElement> CREATOR = new android.os.Parcelable.Creator<TimeInfosElement>() {
        @Override
        public TimeInfosElement createFromParcel(android.os.Parcel in) {
            return new TimeInfosElement(in);
        }

        @Override
        public TimeInfosElement[] newArray(int size) {
            return new TimeInfosElement[size];
        }
    };
    public int a;
    public float b;
    public float c;
    public int d;
    public java.util.List<com.amap.api.services.route.TMC> e;
    public TimeInfosElement() {
    }
    /**
     * Reads nothing, so CREATOR gives default fields, unlike the SDK.
     */
    public TimeInfosElement(android.os.Parcel in) {
    }
}
