// Stand-in for Play services' LocationRequest (the served jars stay out, GUIDE.md): a model that the project's parcel creators fill.
package com.google.android.gms.location;

public class LocationRequest {
    public static final android.os.Parcelable.Creator<LocationRequest> CREATOR = new android.os.Parcelable.Creator<LocationRequest>() {
        @Override
        public LocationRequest createFromParcel(android.os.Parcel in) {
            return new LocationRequest(in);
        }

        @Override
        public LocationRequest[] newArray(int size) {
            return new LocationRequest[size];
        }
    };
    public int a;
    public long b_3;
    public long c;
    public long d;
    public long e;
    public int f;
    public float g;
    public boolean h;
    public long i;
    public int j;
    public int k;
    public boolean l;
    public android.os.WorkSource m;
    public com.google.android.gms.internal.location.zze n;
    public LocationRequest(android.os.Parcel in) {
    }
    public LocationRequest(int a0, long a1, long a2, long a3, Object a4, long a5, int a6, float a7, boolean a8, long a9, int a10, int a11, boolean a12, android.os.WorkSource a13, Object a14) {
        this.args = new Object[] {a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14};
    }
    /** The values the object was built with, in constructor order. */
    public Object[] args;
}
