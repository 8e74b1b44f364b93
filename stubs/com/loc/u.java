// Stand-in for the AMap location SDK's com.loc.u: its privacy-state enums, with the codes the app reads.
package com.loc;

public final class u {
    /** Whether the user agreed to the privacy policy. */
    public enum a {
        Unknow(-1), NotAgree(0), DidAgree(1);
        public final int a;
        a(int code) { this.a = code; }
    }

    /** Whether the app's privacy policy contains the SDK's. */
    public enum b {
        Unknow(-1), NotContain(0), DidContain(1);
        public final int a;
        b(int code) { this.a = code; }
    }

    /** Verdict of the privacy check; the order is the one CategoryIndexMap maps. */
    public enum c {
        SuccessCode(0), ShowUnknowCode(555570), ShowNoShowCode(555571), InfoUnknowCode(555572),
        InfoNotContainCode(555573), AgreeUnknowCode(555574), AgreeNotAgreeCode(555575),
        InvaildUserKeyCode(10001), IllegalArgument(20001);
        public final int a;
        c(int code) { this.a = code; }
    }

    /** Whether the privacy policy was shown to the user. */
    public enum d {
        Unknow(-1), NotShow(0), DidShow(1);
        public final int a;
        d(int code) { this.a = code; }
    }
}
