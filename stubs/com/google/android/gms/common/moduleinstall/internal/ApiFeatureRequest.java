// Stand-in for Play services' ApiFeatureRequest (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.google.android.gms.common.moduleinstall.internal;

public class ApiFeatureRequest {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<ApiFeatureRequest> CREATOR = new app.parcel.TypedParcelCreator(19);
    public ApiFeatureRequest(java.util.ArrayList a0, boolean a1, String a2, String a3) {
        this.args = new Object[] {a0, a1, a2, a3};
    }
    /** The values the object was built with, in constructor order. */
    public Object[] args;
}
