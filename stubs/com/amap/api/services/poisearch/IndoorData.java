// Stand-in for the AMap SDK's IndoorData (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.poisearch;

public class IndoorData {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<IndoorData> CREATOR = new parcel.creators.SwitchParcelCreator(16);
    public String a;
    public int b;
    public String c;
    public IndoorData() {
    }
}
