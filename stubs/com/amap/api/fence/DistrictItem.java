// Stand-in for the AMap SDK's DistrictItem (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.fence;

/**
 * Not Parcelable here, unlike the SDK's DistrictItem.
 */
public class DistrictItem {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<DistrictItem> CREATOR = new app.parcel.TypedParcelCreator(0);
    public String a;
    public String b;
    public String c;
    public java.util.List<com.amap.api.location.DPoint> d;
    public DistrictItem() {
    }
}
