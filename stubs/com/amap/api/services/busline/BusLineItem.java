// Stand-in for the AMap SDK's BusLineItem (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.busline;

public class BusLineItem {
    /**
     * Reads nothing from the parcel, unlike the SDK, which restores its fields.
     */
    public BusLineItem(android.os.Parcel in) {
    }
}
