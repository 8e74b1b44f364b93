/*
 * Immutable bundle of one HTTP setup: a context, an enabled flag, connect and read timeouts, a
 * name and a byte limit. The constructor stores each argument unchanged.
 */
package app.location;

import android.content.Context;

public final class HttpConfig {
    public final Context context;
    public final boolean enabled;
    public final int connectTimeout;
    public final int readTimeout;
    public final String name;
    public final int limitBytes;

    public HttpConfig(Context context, boolean enabled, int connectTimeout, int readTimeout, String name, int limitBytes) {
        this.context = context;
        this.enabled = enabled;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.name = name;
        this.limitBytes = limitBytes;
    }
}
