// Stand-in for Play services' zzek (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.google.android.gms.internal.location;

public class zzek {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<zzek> CREATOR = new app.parcel2.MultiTypeParcelCreator(28);
    public zzek(String a0, int a1, short a2, double a3, double a4, float a5, long a6, int a7, int a8) {
        this.args = new Object[] {a0, a1, a2, a3, a4, a5, a6, a7, a8};
    }
    /** The values the object was built with, in constructor order. */
    public Object[] args;
}
