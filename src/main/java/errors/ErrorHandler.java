package errors;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import util.AppUtils;

/**
 * Volley error listener; kind 4 (device binding in the background) and 6 only log, other kinds also
 * tell the user.
 */
public final class ErrorHandler implements Response.ErrorListener {
    public final Context context;
    public final int kind;

    public ErrorHandler(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Kinds 4 and 6 only log, with the stack trace. Every other kind, including unknown ones,
        // goes to handleVolleyError.
        switch (kind) {
            case 4:
            case 6:
                Log.e("ErrorHandler", "request failed: " + error, error);
                break;
            default:
                AppUtils.handleVolleyError(context, error);
                break;
        }
    }
}
