// Stand-in for a Bugly crash-report internal (stores a batch of records), written from MediaTask's call.
package com.tencent.bugly.proguard;

import java.util.ArrayList;
import java.util.List;

public final class ag {
    public static final List<Object> stored = new ArrayList<>();

    public static void c(List<?> records) {
        synchronized (stored) {
            stored.addAll(records);
        }
    }
}
