/*
 * Stores strings in one private SharedPreferences file through a lazily created singleton, naming
 * each entry by the current key and a kind number.
 */
package app.report;

import android.content.Context;
import android.content.SharedPreferences;

/** Values the report module keeps, stored per key. */
public final class ReportStore {
    private static ReportStore instance;
    private final SharedPreferences prefs;
    public String key = "";

    private ReportStore(Context context) {
        prefs = context.getSharedPreferences("report_store", Context.MODE_PRIVATE);
    }

    /**
     * Only the first caller's context opens the preferences; contexts passed on later calls are
     * ignored.
     */
    public static synchronized ReportStore get(Context context) {
        if (instance == null) {
            instance = new ReportStore(context);
        }
        return instance;
    }

    public void put(String value, int kind) {
        // With key "session" and kind 3 the entry is "session_3"; apply writes to disk
        // asynchronously.
        prefs.edit().putString(key + "_" + kind, value).apply();
    }
}
