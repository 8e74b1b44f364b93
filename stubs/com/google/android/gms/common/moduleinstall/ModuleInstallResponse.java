// Stand-in for Play services' ModuleInstallResponse (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.google.android.gms.common.moduleinstall;

public class ModuleInstallResponse {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<ModuleInstallResponse> CREATOR = new app.parcel.TypedParcelCreator(15);
    public ModuleInstallResponse(int a0, boolean a1) {
        this.args = new Object[] {a0, a1};
    }
    /** The values the object was built with, in constructor order. */
    public Object[] args;
}
