// Stand-in for Play services' ModuleInstallStatusUpdate (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.google.android.gms.common.moduleinstall;

public class ModuleInstallStatusUpdate {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<ModuleInstallStatusUpdate> CREATOR = new app.parcel.TypedParcelCreator(16);
    public ModuleInstallStatusUpdate(int a0, int a1, Long a2, Long a3, int a4) {
        this.args = new Object[] {a0, a1, a2, a3, a4};
    }
    /** The values the object was built with, in constructor order. */
    public Object[] args;
}
