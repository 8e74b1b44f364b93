// Stand-in for Play services' ModuleInstallIntentResponse (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.google.android.gms.common.moduleinstall;

public class ModuleInstallIntentResponse {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<ModuleInstallIntentResponse> CREATOR = new app.parcel.TypedParcelCreator(14);
    public ModuleInstallIntentResponse(android.app.PendingIntent a0) {
        this.args = new Object[] {a0};
    }
    /** The values the object was built with, in constructor order. */
    public Object[] args;
}
