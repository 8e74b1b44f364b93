// Stand-in for the AMap SDK's PoiItem (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.fence;

/**
 * Not Parcelable here, unlike the SDK's PoiItem.
 */
public class PoiItem {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<PoiItem> CREATOR = new app.parcel.TypedParcelCreator(2);
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public double f;
    public double g;
    public String h;
    public String i;
    public String j;
    public String k;
    public PoiItem() {
    }
}
