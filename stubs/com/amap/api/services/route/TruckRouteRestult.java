// Stand-in for the AMap SDK's TruckRouteRestult (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.route;

public class TruckRouteRestult {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<TruckRouteRestult> CREATOR = new app.parcel2.MultiTypeParcelCreator(18);
    public java.util.List<com.amap.api.services.route.TruckPath> a;
    public com.amap.api.services.core.LatLonPoint b;
    public com.amap.api.services.core.LatLonPoint c;
    public TruckRouteRestult() {
    }
}
