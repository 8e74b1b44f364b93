// Stand-in for a Bugly crash-report internal (a pending upload that runs once), written from MediaTask's call.
package com.tencent.bugly.proguard;

public final class au {
    public boolean done;

    public static void a(au upload) {
        upload.done = true;
    }
}
