// Stand-in for the AMap search SDK's com.amap.api.col.s.cf: its privacy-check verdict enum (same order as com.loc.u.c).
package com.amap.api.col.s;

public final class cf {
    public enum c {
        SuccessCode(0), ShowUnknowCode(555570), ShowNoShowCode(555571), InfoUnknowCode(555572),
        InfoNotContainCode(555573), AgreeUnknowCode(555574), AgreeNotAgreeCode(555575),
        InvaildUserKeyCode(10001), IllegalArgument(20001);
        public final int a;
        c(int code) { this.a = code; }
    }
}
