// Stand-in for the AMap SDK's CloudItemDetail (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.cloud;

public class CloudItemDetail {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<CloudItemDetail> CREATOR = new app.parcel.TypedParcelCreator(22);
    /**
     * Reads nothing from the parcel, unlike the SDK, which restores its fields.
     */
    public CloudItemDetail(android.os.Parcel in) {
    }
}
