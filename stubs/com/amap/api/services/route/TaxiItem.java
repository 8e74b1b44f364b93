// Stand-in for the AMap SDK's TaxiItem (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.route;

public class TaxiItem {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<TaxiItem> CREATOR = new app.parcel2.MultiTypeParcelCreator(13);
    public com.amap.api.services.core.LatLonPoint a;
    public com.amap.api.services.core.LatLonPoint b;
    public float c;
    public float d;
    public String e;
    public String f;
    public TaxiItem() {
    }
}
