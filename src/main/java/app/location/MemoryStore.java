/*
 * Process-wide string cache held in static state: a concurrent map created in the static
 * initialiser, read by get and written by put. Writes ignore empty keys or values and never
 * overwrite an existing key, so the first value stored for a key wins.
 */
package app.location;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

public abstract class MemoryStore {
    public static boolean initialized;
    public static boolean debug;
    public static volatile ConcurrentHashMap cache;
    public static byte[] keyBytes;

    public static final Integer TYPE_1 = Integer.valueOf(1);

    public static final Integer TYPE_2 = Integer.valueOf(2);

    public static final Integer TYPE_3 = Integer.valueOf(3);

    public static final Integer TYPE_4 = Integer.valueOf(4);

    public static final Integer TYPE_5 = Integer.valueOf(5);

    static {
        initialized = false;
        debug = false;
        keyBytes = null;
        cache = new ConcurrentHashMap(8);
    }

    /**
     * Returns an empty string, not null, for a missing key or when the lookup throws.
     */
    public static String get(String key) {
        String cached = "";
        try {
            synchronized (cache) {
                if (cache != null) {
                    if (cache.containsKey(key)) {
                        cached = (String) cache.get(key);
                    }
                }
            }
        } catch (Throwable th) {
        }
        return cached;
    }

    public static void put(String key, String val) {
        try {
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(val)) {
                synchronized (cache) {
                    if (cache == null) {
                        cache = new ConcurrentHashMap(8);
                    }
                    // A second put for the same key is ignored: put("a","x") followed by
                    // put("a","y") leaves "x".
                    if (!cache.containsKey(key)) {
                        cache.put(key, val);
                    }
                }
            }
        } catch (Throwable th) {
        }
    }
}
