// Stand-in for Play services' zze (the served jars stay out, GUIDE.md): extra data a location request carries.
package com.google.android.gms.internal.location;

public class zze {
    public Object f_3;
}
