// Stand-in for Play services' WakeLockEvent (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.google.android.gms.common.stats;

public class WakeLockEvent {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<WakeLockEvent> CREATOR = new parcel.creators.SwitchParcelCreator(13);
    public WakeLockEvent(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7, Object a8, Object a9, Object a10, Object a11, Object a12, Object a13, Object a14) {
        this.args = new Object[] {a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14};
    }
    /** The values the object was built with, in constructor order. */
    public Object[] args;
}
