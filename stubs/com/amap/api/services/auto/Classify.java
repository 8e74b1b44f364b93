// Stand-in for the AMap SDK's Classify (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.auto;

public class Classify {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<Classify> CREATOR = new app.parcel.TypedParcelCreator(9);
    public com.amap.api.services.auto.Classify.ItermData a;
    public com.amap.api.services.auto.Classify.RetainState b;
    public Classify() {
    }

    public static class ItermData {
        public ItermData() {
        }
    }

    public static class RetainState {
        public RetainState() {
        }
    }
}
