// Stand-in for the AMap SDK's DistrictSearchQuery (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.district;

public class DistrictSearchQuery {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<DistrictSearchQuery> CREATOR = new parcel.creators.SwitchParcelCreator(2);
    public int a;
    public int b;
    public String c_4;
    public String d;
    public boolean e;
    public boolean f;
    public boolean g;
    public int h;
    public DistrictSearchQuery() {
    }
}
