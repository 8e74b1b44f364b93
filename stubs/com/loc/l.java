// Stand-in for the AMap location SDK's com.loc.l: its network/argument exception with an error code.
package com.loc;

public class l extends Exception {
    public int f = -1;

    public l(String message) {
        super(message);
    }

    public l(String message, int code) {
        super(message);
        this.f = code;
    }
}
