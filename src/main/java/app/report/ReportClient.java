package app.report;

import android.content.Context;
import android.text.TextUtils;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Owner of the search module's request statistics: which hosts are left out of them.
 */
public final class ReportClient {
    public final Context context;
    public final int kind;
    public final Set<String> excludedHosts = new CopyOnWriteArraySet<>();

    private static ReportClient shared;
    public String sourceKey = "";

    /** The one client the report requests share (SharedCallback.parseAndStoreTicket). */
    public static synchronized ReportClient get(Context context) {
        // The first caller's context builds the shared client; contexts passed later are ignored.
        if (shared == null) {
            shared = new ReportClient(context, 0);
        }
        return shared;
    }

    public ReportClient(Context context, int kind) {
        // Keeps the application context, so a long-lived client holds no activity; a null context
        // stays null.
        this.context = context == null ? null : context.getApplicationContext();
        this.kind = kind;
    }

    public boolean shouldReport(String host) {
        // Null or empty hosts are never reported; excluded hosts must match exactly, case
        // included.
        return !TextUtils.isEmpty(host) && !excludedHosts.contains(host);
    }
}
