// Stand-in for the AMap SDK's RouteSearch (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.route;

/**
 * Declares only nested query and endpoint models, with no constructor argument and no search
 * calls, unlike the AMap SDK's RouteSearch, which is built from a Context and runs route
 * calculations. Every nested class but BusRouteQuery gets a CREATOR from a MultiTypeParcelCreator
 * with its own index.
 */
public class RouteSearch {

    public static class BusRouteQuery {
        public BusRouteQuery() {
        }
    }

    public static class DriveRouteQuery {
        @SuppressWarnings("unchecked")
        public static final android.os.Parcelable.Creator<DriveRouteQuery> CREATOR = new app.parcel2.MultiTypeParcelCreator(0);
        public com.amap.api.services.route.RouteSearch.FromAndTo a;
        public int b;
        public java.util.List<com.amap.api.services.core.LatLonPoint> c_4;
        public java.util.List d;
        public String e;
        public boolean f;
        public int g;
        public String h;
        public String i;
        public DriveRouteQuery() {
        }
    }

    public static class FromAndTo {
        @SuppressWarnings("unchecked")
        public static final android.os.Parcelable.Creator<FromAndTo> CREATOR = new app.parcel2.MultiTypeParcelCreator(1);
        public com.amap.api.services.core.LatLonPoint a;
        public com.amap.api.services.core.LatLonPoint b;
        public String c_4;
        public String d;
        public String e;
        public String f;
        public FromAndTo() {
        }
    }

    public static class RideRouteQuery {
        @SuppressWarnings("unchecked")
        public static final android.os.Parcelable.Creator<RideRouteQuery> CREATOR = new app.parcel2.MultiTypeParcelCreator(2);
        public com.amap.api.services.route.RouteSearch.FromAndTo a;
        public int b;
        public String c_4;
        public RideRouteQuery() {
        }
    }

    public static class TruckRouteQuery {
        @SuppressWarnings("unchecked")
        public static final android.os.Parcelable.Creator<TruckRouteQuery> CREATOR = new app.parcel2.MultiTypeParcelCreator(3);
        public com.amap.api.services.route.RouteSearch.FromAndTo a;
        public int b;
        public int c_4;
        public java.util.List<com.amap.api.services.core.LatLonPoint> d;
        public float e;
        public float f;
        public float g;
        public float h;
        public float i;
        public String j;
        public TruckRouteQuery() {
        }
    }

    public static class WalkRouteQuery {
        @SuppressWarnings("unchecked")
        public static final android.os.Parcelable.Creator<WalkRouteQuery> CREATOR = new app.parcel2.MultiTypeParcelCreator(4);
        public com.amap.api.services.route.RouteSearch.FromAndTo a;
        public int b;
        public String c_4;
        public WalkRouteQuery() {
        }
    }
}
