package app.location;

import com.loc.bo;

/**
 * One HTTP request of the module: its URL, protocol, type, degrade mode and timeouts.
 */
public class RequestParams {
    public boolean isHttps;
    public String url;
    public String hostOverride;
    public bo.c protocol = bo.c.HTTP;
    public bo.a degradeType = bo.a.NORMAL;
    public bo.b degradeMode;
    public int connectTimeout = 20000;
    public int timeout = 20000;
    public byte[] body;

    public void setProtocol(bo.c protocol) {
        this.protocol = protocol;
    }

    public String getUrl() {
        return url;
    }

    /** The URL with the scheme the protocol asks for. */
    public String getResolvedUrl() {
        if (url == null) {
            return null;
        }
        String scheme = protocol == bo.c.HTTPS ? "https://" : "http://";
        return url.replaceFirst("^https?://", scheme);
    }

    public String getHostOverride() {
        return hostOverride;
    }
}
