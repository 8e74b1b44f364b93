// Stand-in for Play services' zzei (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.google.android.gms.internal.location;

public class zzei {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<zzei> CREATOR = new app.parcel2.MultiTypeParcelCreator(27);
    public zzei(int a0, Object a1, android.os.IBinder a2, android.os.IBinder a3, android.app.PendingIntent a4, android.os.IBinder a5, String a6) {
        this.args = new Object[] {a0, a1, a2, a3, a4, a5, a6};
    }
    /** The values the object was built with, in constructor order. */
    public Object[] args;
}
