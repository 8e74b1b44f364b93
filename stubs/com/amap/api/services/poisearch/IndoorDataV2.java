// Stand-in for the AMap SDK's IndoorDataV2 (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.poisearch;

public class IndoorDataV2 {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<IndoorDataV2> CREATOR = new parcel.creators.SwitchParcelCreator(17);
    public Object a;
    public String b;
    public int c;
    public String d;
    public IndoorDataV2() {
    }
}
