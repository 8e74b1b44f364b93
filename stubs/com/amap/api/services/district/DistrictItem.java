// Stand-in for the AMap SDK's DistrictItem (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.district;

public class DistrictItem {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<DistrictItem> CREATOR = new parcel.creators.SwitchParcelCreator(1);
    public String a;
    public String b;
    public String c;
    public com.amap.api.services.core.LatLonPoint d;
    public String e;
    public java.util.List<com.amap.api.services.district.DistrictItem> f;
    public String[] g;
    public DistrictItem() {
    }
}
