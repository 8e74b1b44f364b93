// Stand-in for Play services' StringToIntConverter (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.google.android.gms.common.server.converter;

public class StringToIntConverter {
    @SuppressWarnings("unchecked")
    public static final android.os.Parcelable.Creator<StringToIntConverter> CREATOR = new app.parcel.TypedParcelCreator(29);
    public StringToIntConverter(java.util.ArrayList a0, int a1) {
        this.args = new Object[] {a0, a1};
    }
    /** The values the object was built with, in constructor order. */
    public Object[] args;
}
