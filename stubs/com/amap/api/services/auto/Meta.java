// Stand-in for the AMap SDK's Meta (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.auto;

public class Meta {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<Meta> CREATOR = new app.parcel.TypedParcelCreator(12);
    public String a;
    public Meta() {
    }
}
