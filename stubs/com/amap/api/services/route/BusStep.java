// Stand-in for the AMap SDK's BusStep (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.route;

public class BusStep {
    public static final android.os.Parcelable.Creator<BusStep> CREATOR = new android.os.Parcelable.Creator<BusStep>() {
        @Override
        public BusStep createFromParcel(android.os.Parcel in) {
            return new BusStep(in);
        }

        @Override
        public BusStep[] newArray(int size) {
            return new BusStep[size];
        }
    };
    public com.amap.api.services.route.RouteBusWalkItem a;
    public java.util.List<com.amap.api.services.route.RouteBusLineItem> b;
    public com.amap.api.services.route.Doorway c;
    public com.amap.api.services.route.Doorway d;
    public com.amap.api.services.route.RouteRailwayItem e;
    public com.amap.api.services.route.TaxiItem f;
    public BusStep() {
    }
    /**
     * Reads nothing, so CREATOR gives default fields, unlike the SDK.
     */
    public BusStep(android.os.Parcel in) {
    }
}
