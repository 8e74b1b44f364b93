/*
 * Mutable holder for a single HttpURLConnection reference that callers read and assign directly.
 */
package app.location;

import java.net.HttpURLConnection;

public final class HttpConnectionHolder {
    public HttpURLConnection connection;
}
