// Stand-in for Play services' ConnectionResult (the served jars stay out, GUIDE.md): how a connection attempt ended (b: status code, 0 = success).
package com.google.android.gms.common;

public final class ConnectionResult {
    public final int b;

    public ConnectionResult(int b) {
        this.b = b;
    }
}
