// Stand-in for the AMap search SDK's com.amap.api.col.s.dz: its degrade-mode enum; a() is true for the non-degraded modes, b() for the degraded ones.
package com.amap.api.col.s;

public final class dz {
    public enum b {
        FIRST_NONDEGRADE(0), NEVER_GRADE(1), DEGRADE_BYERROR(2), DEGRADE_ONLY(3),
        FIX_NONDEGRADE(4), FIX_DEGRADE_BYERROR(5), FIX_DEGRADE_ONLY(6);
        public final int a;
        b(int code) { this.a = code; }

        public final boolean a() {
            return this == FIRST_NONDEGRADE || this == NEVER_GRADE || this == FIX_NONDEGRADE;
        }

        public final boolean b() {
            return !a();
        }
    }
}
