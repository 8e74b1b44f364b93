package app.location;

import android.content.Context;

import org.json.JSONObject;

/**
 * An upload of a privacy record. url is the endpoint; none is configured in this app, so
 * HttpDispatcher fails the upload and the record stays in the Reload dir.
 */
public final class PrivacyRequest {
    public final int type;
    public Context context;
    public JSONObject payload;
    public String url;

    /**
     * Only type is fixed; context, payload and url are set after construction.
     */
    public PrivacyRequest(int type) {
        this.type = type;
    }
}
