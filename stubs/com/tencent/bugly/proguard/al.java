// Stand-in for Bugly's logger (com.tencent.bugly.proguard.al of crashreport 4.1.9.3, not served here).
package com.tencent.bugly.proguard;

import android.util.Log;

public final class al {
    private al() {
    }

    public static boolean c(String format, Object... args) {
        Log.i("CrashReport", args.length == 0 ? format : String.format(format, args));
        return true;
    }
}
