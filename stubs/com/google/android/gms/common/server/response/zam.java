// Stand-in for Play services' zam (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.google.android.gms.common.server.response;

public class zam {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<zam> CREATOR = new parcel.creators.SwitchParcelCreator(3);
    public zam(int a0, String a1, com.google.android.gms.common.server.response.FastJsonResponse.Field a2) {
        this.args = new Object[] {a0, a1, a2};
    }
    /** The values the object was built with, in constructor order. */
    public Object[] args;
}
