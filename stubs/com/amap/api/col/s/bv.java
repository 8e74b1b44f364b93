// Stand-in for the AMap search SDK's com.amap.api.col.s.bv: its core exception.
package com.amap.api.col.s;

public class bv extends Exception {
    public bv(String message) {
        super(message);
    }
}
