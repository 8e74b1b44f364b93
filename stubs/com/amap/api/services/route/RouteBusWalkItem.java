// Stand-in for the AMap SDK's RouteBusWalkItem (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.route;

public class RouteBusWalkItem {
    public RouteBusWalkItem() {
    }
}
