// Stand-in for the AMap SDK's Road (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.road;

public class Road {
    /**
     * Reads nothing from the parcel, unlike the SDK, which restores its fields.
     */
    public Road(android.os.Parcel in) {
    }
}
