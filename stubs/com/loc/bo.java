// Stand-in for the AMap location SDK's com.loc.bo: the request-type, degrade-mode and protocol enums of its HTTP layer.
package com.loc;

public final class bo {
    /** Request type. */
    public enum a { NORMAL, INTERRUPT_IO, FIX, SINGLE }

    /** Degrade mode; a() is true for the non-degraded modes, b() for the degraded ones. */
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

    /** Protocol. */
    public enum c { HTTP, HTTPS }
}
