// Stand-in for the AMap SDK's BusinessArea (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.amap.api.services.geocoder;

public class BusinessArea {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<BusinessArea> CREATOR = new parcel.creators.SwitchParcelCreator(8);
    public com.amap.api.services.core.LatLonPoint a;
    public String b;
    public BusinessArea() {
    }
}
