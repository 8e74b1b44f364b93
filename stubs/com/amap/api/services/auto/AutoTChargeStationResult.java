// Stand-in for the AMap SDK's AutoTChargeStationResult (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.auto;

public class AutoTChargeStationResult {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<AutoTChargeStationResult> CREATOR = new app.parcel.TypedParcelCreator(6);
    public int a;
    public String b;
    public com.amap.api.services.auto.Classify c;
    public com.amap.api.services.auto.ListData d;
    public com.amap.api.services.auto.Lqii e;
    public com.amap.api.services.auto.Meta f;
    public String g;
    public AutoTChargeStationResult() {
    }
}
