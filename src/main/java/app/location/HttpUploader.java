package app.location;

import android.content.Context;

/**
 * Uploads the stored records at most once per interval; it is given no server in this app.
 */
public final class HttpUploader {
    public final Context context;
    public final int interval;
    public final String cacheKey;
    public final HttpRequest request;

    /**
     * Only holds its arguments; interval is kept as given, with no range check here.
     */
    public HttpUploader(Context context, int interval, String cacheKey, HttpRequest request) {
        this.context = context;
        this.interval = interval;
        this.cacheKey = cacheKey;
        this.request = request;
    }
}
