// Stand-in for the AMap SDK's PoiItem (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.core;

public class PoiItem {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<PoiItem> CREATOR = new app.parcel.TypedParcelCreator(27);
    /**
     * Reads nothing from the parcel, unlike the SDK, which restores its fields.
     */
    public PoiItem(android.os.Parcel in) {
    }
}
