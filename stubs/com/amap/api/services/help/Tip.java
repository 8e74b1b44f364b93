// Stand-in for the AMap SDK's Tip (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.help;

public class Tip {
    public String a;
    public com.amap.api.services.core.LatLonPoint b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public Tip() {
    }
}
