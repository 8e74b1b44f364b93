// Stand-in for the AMap SDK's CloudImage (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.cloud;

public class CloudImage {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<CloudImage> CREATOR = new app.parcel.TypedParcelCreator(20);
    public String a;
    public String b;
    public String c;
    public CloudImage() {
    }
}
