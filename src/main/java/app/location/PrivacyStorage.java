package app.location;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

/**
 * Persists the privacy state and keeps the per-install key that encrypts privacy records.
 */
public final class PrivacyStorage {
    /**
     * Static and shared; PrivacyRecordTask fills it from the key's first half.
     */
    public static byte[] iv;
    private static byte[] key;

    public static void save(Context context, String file, String key, String data) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, data).apply();
    }

    public static String load(Context context, String file, String key) {
        // Gives null when nothing is stored under the key.
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }

    /** 32 random bytes (an AES-256 key whose first half serves as IV) made on first use and kept in the app's preferences. */
    public static synchronized byte[] getKey(Context context) {
        if (key == null) {
            SharedPreferences prefs = context.getSharedPreferences("AMap.privacy.key", Context.MODE_PRIVATE);
            String stored = prefs.getString("key", null);
            if (stored == null) {
                byte[] fresh = new byte[32];
                new SecureRandom().nextBytes(fresh);
                stored = Base64Util.encode(fresh);
                // apply() writes in the background; the key is also kept in memory, so later calls
                // in this process do not read preferences again.
                prefs.edit().putString("key", stored).apply();
            }
            key = Base64Util.decodeBytes(stored);
        }
        // Returns a copy so no caller can change the cached key.
        return key.clone();
    }
}
