// Stand-in for Play services' ModuleAvailabilityResponse (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.google.android.gms.common.moduleinstall;

public class ModuleAvailabilityResponse {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<ModuleAvailabilityResponse> CREATOR = new app.parcel.TypedParcelCreator(13);
    public ModuleAvailabilityResponse(boolean a0, int a1) {
        this.args = new Object[] {a0, a1};
    }
    /** The values the object was built with, in constructor order. */
    public Object[] args;
}
