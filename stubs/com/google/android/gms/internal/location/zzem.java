// Stand-in for Play services' zzem (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.google.android.gms.internal.location;

public class zzem {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<zzem> CREATOR = new app.parcel2.MultiTypeParcelCreator(29);
    public zzem(java.util.ArrayList a0, android.app.PendingIntent a1, String a2) {
        this.args = new Object[] {a0, a1, a2};
    }
    /** The values the object was built with, in constructor order. */
    public Object[] args;
}
