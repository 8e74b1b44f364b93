// Stand-in for the AMap SDK's RouteSearchV2 (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.route;

/**
 * Holds only nested query and endpoint models, each given a CREATOR from a MultiTypeParcelCreator
 * indexed 6 to 10. It has no Context constructor and no search methods, unlike the AMap SDK class
 * that computes routes.
 */
public class RouteSearchV2 {

    public static class BusRouteQuery {
        @SuppressWarnings("unchecked")
        public static final android.os.Parcelable.Creator<BusRouteQuery> CREATOR = new app.parcel2.MultiTypeParcelCreator(6);
        public com.amap.api.services.route.RouteSearchV2.FromAndTo a;
        public int b;
        public String c_4;
        public String d;
        public String e;
        public String f;
        public int g;
        public String h;
        public String i;
        public String j;
        public String k;
        public int l;
        public int m;
        public int n;
        public int o;
        public BusRouteQuery() {
        }
    }

    public static class DriveRouteQuery {
        @SuppressWarnings("unchecked")
        public static final android.os.Parcelable.Creator<DriveRouteQuery> CREATOR = new app.parcel2.MultiTypeParcelCreator(7);
        public Object a;
        public int b;
        public java.util.List<com.amap.api.services.core.LatLonPoint> c_4;
        public java.util.List d;
        public String e;
        public boolean f;
        public int g;
        public String h;
        public int i;
        public DriveRouteQuery() {
        }
    }

    public static class FromAndTo {
        @SuppressWarnings("unchecked")
        public static final android.os.Parcelable.Creator<FromAndTo> CREATOR = new app.parcel2.MultiTypeParcelCreator(8);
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
        public static final android.os.Parcelable.Creator<RideRouteQuery> CREATOR = new app.parcel2.MultiTypeParcelCreator(9);
        public com.amap.api.services.route.RouteSearchV2.FromAndTo a;
        public int b;
        public int c_4;
        public RideRouteQuery() {
        }
    }

    public static class WalkRouteQuery {
        @SuppressWarnings("unchecked")
        public static final android.os.Parcelable.Creator<WalkRouteQuery> CREATOR = new app.parcel2.MultiTypeParcelCreator(10);
        public com.amap.api.services.route.RouteSearchV2.FromAndTo a;
        public int b;
        public Object c_4;
        public int d;
        public WalkRouteQuery() {
        }
    }
}
