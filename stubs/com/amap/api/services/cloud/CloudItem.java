// Stand-in for the AMap SDK's CloudItem (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.cloud;

public class CloudItem {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<CloudItem> CREATOR = new app.parcel.TypedParcelCreator(21);
    /**
     * Reads nothing from the parcel, unlike the SDK, which restores its fields.
     */
    public CloudItem(android.os.Parcel in) {
    }
}
