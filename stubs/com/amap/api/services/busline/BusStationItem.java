// Stand-in for the AMap SDK's BusStationItem (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.busline;

public class BusStationItem {
    public String a;
    public String b;
    public com.amap.api.services.core.LatLonPoint c;
    public String d;
    public String e;
    public java.util.List f;
    public BusStationItem() {
    }
}
