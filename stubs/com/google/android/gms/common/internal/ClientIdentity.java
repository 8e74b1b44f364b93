// Stand-in for Play services' ClientIdentity (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.google.android.gms.common.internal;

public class ClientIdentity {
    public static final android.os.Parcelable.Creator<ClientIdentity> CREATOR = new android.os.Parcelable.Creator<ClientIdentity>() {
        @Override
        public ClientIdentity createFromParcel(android.os.Parcel in) {
            return new ClientIdentity(in);
        }

        @Override
        public ClientIdentity[] newArray(int size) {
            return new ClientIdentity[size];
        }
    };
    public int a;
    public String b;
    public ClientIdentity(android.os.Parcel in) {
    }
}
