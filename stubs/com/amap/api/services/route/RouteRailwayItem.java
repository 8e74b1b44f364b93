// Stand-in for the AMap SDK's RouteRailwayItem (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.route;

public class RouteRailwayItem {
    public RouteRailwayItem() {
    }
}
