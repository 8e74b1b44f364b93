// Stand-in for Play services' zaa (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.google.android.gms.common.server.converter;

public class zaa {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<zaa> CREATOR = new app.parcel.TypedParcelCreator(28);
    public zaa(int a0, com.google.android.gms.common.server.converter.StringToIntConverter a1) {
        this.args = new Object[] {a0, a1};
    }
    /** The values the object was built with, in constructor order. */
    public Object[] args;
}
