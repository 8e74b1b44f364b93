// Stand-in for Play services' FastJsonResponse (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.google.android.gms.common.server.response;

public class FastJsonResponse {

    public static class Field<I, O> {
        @SuppressWarnings("unchecked")
        public static final android.os.Parcelable.Creator<Field> CREATOR = new app.parcel.field.FieldCreator();
        public Field(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7, Object a8) {
            this.args = new Object[] {a0, a1, a2, a3, a4, a5, a6, a7, a8};
        }
        /** The values the object was built with, in constructor order. */
        public Object[] args;
    }
}
