/*
 * Keeps request statistics in static shared state: a host-to-degraded map and pending and saved
 * request lists. Its helpers mark a callback record finished, store a request's info and log an
 * outcome.
 */
package app.report;

import android.content.Context;
import android.util.Log;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Statistics of the search module's requests: hosts seen failing or degraded, requests still
 * collected, and slow ones kept as records.
 */
public final class ReportManager {
    public static Context context;
    public static boolean collecting;
    public static long maxTime = 10000L;
    public static final LinkedList<ReportRequestInfo> pendingQueue = new LinkedList<>();
    public static final LinkedList<ReportRequestInfo> records = new LinkedList<>();
    /**
     * ConcurrentHashMap rejects null keys, which is why recordHost skips a null host; a later call
     * for the same host replaces its flag.
     */
    public static final Map<String, Boolean> hosts = new ConcurrentHashMap<>();

    public static void recordHost(boolean degraded, String host) {
        if (host != null) {
            hosts.put(host, degraded);
        }
    }

    public static void finishCallback(boolean success, ReportCallbackRecord record) {
        // A null record is ignored; otherwise finished is set before success.
        if (record != null) {
            record.finished = true;
            record.success = success;
        }
    }

    public static void saveRecord(ReportRequestInfo info) {
        // LinkedList is not thread-safe, so writers and any reader of records must lock on the
        // list itself.
        synchronized (records) {
            records.add(info);
        }
    }

    public static void logResult(String url, boolean degraded, boolean failed, boolean reported) {
        Log.d("ReportManager", url + " degraded=" + degraded + " failed=" + failed + " reported=" + reported);
    }
}
