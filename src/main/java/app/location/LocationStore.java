/*
 * Process-wide singleton over a private SharedPreferences file that saves strings under the
 * current key.
 */
package app.location;

import android.content.Context;
import android.content.SharedPreferences;

/** Values the location module keeps, stored per key. */
public final class LocationStore {
    private static LocationStore instance;
    private final SharedPreferences prefs;
    public String key = "";

    private LocationStore(Context context) {
        prefs = context.getSharedPreferences("location_store", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized lazy creation; only the first caller's context opens the preferences.
     */
    public static synchronized LocationStore get(Context context) {
        if (instance == null) {
            instance = new LocationStore(context);
        }
        return instance;
    }

    public void put(String value, int kind) {
        // Key "a" and kind 3 store under "a_3". apply writes asynchronously and reports no
        // failure.
        prefs.edit().putString(key + "_" + kind, value).apply();
    }
}
