// Stand-in for the AMap SDK's AoiItem (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.geocoder;

public class AoiItem {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<AoiItem> CREATOR = new parcel.creators.SwitchParcelCreator(7);
    public String a;
    public String b;
    public String c;
    public com.amap.api.services.core.LatLonPoint d;
    public float e;
    public AoiItem() {
    }
}
