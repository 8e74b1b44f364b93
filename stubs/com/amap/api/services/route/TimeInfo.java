// Stand-in for the AMap SDK's TimeInfo (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.route;

public class TimeInfo {
    public int a;
    public java.util.List<com.amap.api.services.route.TimeInfosElement> b;
    public TimeInfo() {
    }
}
