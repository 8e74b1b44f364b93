/*
 * Process-wide static state shared by every caller; nothing resets it except flushCache, which
 * clears hosts.
 */
package app.location;

import android.content.Context;
import android.util.Log;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Statistics of the module's HTTP requests: hosts seen failing or degraded, requests still
 * collected for upload, and slow ones kept as records.
 */
public final class NetStats {
    public static Context context;
    public static int status;
    public static boolean collecting;
    public static long maxTime = 10000L;
    public static final LinkedList<RequestInfo> pendingQueue = new LinkedList<>();
    public static final LinkedList<RequestInfo> records = new LinkedList<>();
    public static final Map<String, Boolean> hosts = new ConcurrentHashMap<>();

    /**
     * ConcurrentHashMap rejects null keys, hence the guard; a later call for the same host
     * overwrites its flag.
     */
    public static void recordHost(boolean degraded, String host) {
        if (host != null) {
            hosts.put(host, degraded);
        }
    }

    public static void flushCache() {
        hosts.clear();
    }

    /**
     * A null record is ignored; otherwise finish receives the success flag.
     */
    public static void finishCallback(boolean success, CallbackRecord record) {
        if (record != null) {
            record.finish(success);
        }
    }

    public static void saveRecord(RequestInfo info) {
        // LinkedList is not thread-safe, so additions lock on the list itself.
        synchronized (records) {
            records.add(info);
        }
    }

    public static void logResult(String url, boolean degraded, boolean failed, boolean reported) {
        Log.d("NetStats", url + " degraded=" + degraded + " failed=" + failed + " reported=" + reported);
    }
}
