// Stand-in for the AMap SDK's Crossroad (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.road;

public class Crossroad {
    public float g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String l;
    /**
     * Reads nothing from the parcel, unlike the SDK, which restores its fields.
     */
    public Crossroad(android.os.Parcel in) {
    }
}
