// Stand-in for Play services' zac (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.google.android.gms.common.server.converter;

public class zac {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<zac> CREATOR = new parcel.creators.SwitchParcelCreator(0);
    public zac(int a0, String a1, int a2) {
        this.args = new Object[] {a0, a1, a2};
    }
    /** The values the object was built with, in constructor order. */
    public Object[] args;
}
