// Stand-in for Play services' zan (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.google.android.gms.common.server.response;

public class zan {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<zan> CREATOR = new parcel.creators.SwitchParcelCreator(4);
    public zan(int a0, String a1, java.util.ArrayList a2) {
        this.args = new Object[] {a0, a1, a2};
    }
    /** The values the object was built with, in constructor order. */
    public Object[] args;
}
