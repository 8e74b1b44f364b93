package app.report;

import android.content.Context;

import java.util.LinkedList;

/**
 * Queue of the search module's statistics records waiting for upload.
 */
public final class ReportUtils {
    public static final LinkedList<ReportCallback> queue = new LinkedList<>();

    public static void submitReport(ReportCallback callback, Context context) {
        // queue is a plain LinkedList, so readers must lock on it too.
        synchronized (queue) {
            queue.add(callback);
        }
    }
}
