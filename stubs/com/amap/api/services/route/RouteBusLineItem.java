// Stand-in for the AMap SDK's RouteBusLineItem (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.route;

public class RouteBusLineItem {
    public static final android.os.Parcelable.Creator<RouteBusLineItem> CREATOR = new android.os.Parcelable.Creator<RouteBusLineItem>() {
        @Override
        public RouteBusLineItem createFromParcel(android.os.Parcel in) {
            return new RouteBusLineItem(in);
        }

        @Override
        public RouteBusLineItem[] newArray(int size) {
            return new RouteBusLineItem[size];
        }
    };
    /**
     * Reads nothing, so CREATOR gives an empty item, unlike the SDK.
     */
    public RouteBusLineItem(android.os.Parcel in) {
    }
}
