// Stand-in for Play services' SafeParcelResponse (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.google.android.gms.common.server.response;

public class SafeParcelResponse {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<SafeParcelResponse> CREATOR = new parcel.creators.SwitchParcelCreator(6);
    public SafeParcelResponse(int a0, android.os.Parcel a1, Object a2) {
        this.args = new Object[] {a0, a1, a2};
    }
    /** The values the object was built with, in constructor order. */
    public Object[] args;
}
