// Stand-in for Play services' zzee (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.google.android.gms.internal.location;

public class zzee {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<zzee> CREATOR = new app.parcel2.MultiTypeParcelCreator(25);
    public zzee(int a0, android.os.IBinder a1, android.os.IBinder a2, android.app.PendingIntent a3, String a4) {
        this.args = new Object[] {a0, a1, a2, a3, a4};
    }
    /** The values the object was built with, in constructor order. */
    public Object[] args;
}
