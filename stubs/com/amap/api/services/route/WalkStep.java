// Stand-in for the AMap SDK's WalkStep (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.route;

public class WalkStep {
    public String a;
    public String b;
    public String c;
    public float d;
    public float e;
    public java.util.List<com.amap.api.services.core.LatLonPoint> f;
    public String g;
    public String h;
    public int i;
    public WalkStep() {
    }
}
