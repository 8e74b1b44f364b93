// Stand-in for the AMap SDK's PoiItemExtension (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.poisearch;

public class PoiItemExtension {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<PoiItemExtension> CREATOR = new parcel.creators.SwitchParcelCreator(19);
    public String a;
    public String b;
    public PoiItemExtension() {
    }
}
