// Stand-in for the AMap SDK's AutoTSearch (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.auto;

public class AutoTSearch {

    public static class FilterBox {
        @SuppressWarnings("unchecked")
        public static final android.os.Parcelable.Creator<FilterBox> CREATOR = new app.parcel.TypedParcelCreator(7);
        public String a;
        public String b;
        public String c;
        public String d;
        public String e;
        public FilterBox() {
        }
    }

    public static class Query {
        @SuppressWarnings("unchecked")
        public static final android.os.Parcelable.Creator<Query> CREATOR = new app.parcel.TypedParcelCreator(8);
        public String a;
        public String b;
        public String c;
        public String d;
        public String e;
        public int f;
        public int g;
        public boolean h;
        public String i;
        public int j;
        public com.amap.api.services.core.LatLonPoint k;
        public String l;
        public String m;
        public com.amap.api.services.auto.AutoTSearch.FilterBox n;
        public String o;
        public String p;
        public Query() {
        }
    }
}
