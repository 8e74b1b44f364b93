package location;

import android.content.Context;

import app.location.CellLog;
import app.location.LocRequest;
import app.location.Logger;
import app.location.ReportUtil;

import org.json.JSONObject;

/**
 * Queues one statistics record of the location module (e.g. "O019", the location purpose) for
 * upload.
 */
public final class AmapReporter {
    public static void report(JSONObject json, Context context, String code) {
        // Catches Throwable, so a failed report, even an Error, is only logged and never reaches
        // the caller.
        try {
            LocRequest request = new LocRequest(context, "loc", CellLog.VERSION, code);
            request.setExtra(json.toString());
            ReportUtil.submit(request, context);
        } catch (Throwable e) {
            Logger.log("stm", "rp", e);
        }
    }
}
