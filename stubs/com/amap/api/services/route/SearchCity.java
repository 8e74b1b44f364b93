// Stand-in for the AMap SDK's SearchCity (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.route;

public class SearchCity {
    /**
     * Reads nothing from the parcel, unlike the SDK, which restores its fields.
     */
    public SearchCity(android.os.Parcel in) {
    }
}
