/*
 * Holds an HttpConfig together with a type string that can be set after construction.
 */
package app.location;

public final class HttpRequest {
    public final HttpConfig config;
    public String type;

    public HttpRequest(HttpConfig config) {
        this.config = config;
    }
}
