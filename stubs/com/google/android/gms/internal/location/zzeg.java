// Stand-in for Play services' zzeg (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.google.android.gms.internal.location;

public class zzeg {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<zzeg> CREATOR = new app.parcel2.MultiTypeParcelCreator(26);
    public com.google.android.gms.location.LocationRequest a;
    public zzeg() {
    }
}
