/*
 * Checks TLS hostnames through the platform default verifier, with two overrides set by field.
 */
package app.location;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class PinnedHostnameVerifier implements HostnameVerifier {
    public String pinnedHost;
    public String fallbackHost;

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        HostnameVerifier defaultVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        if (!TextUtils.isEmpty(pinnedHost)) {
            // A pin requires an exact, case-sensitive hostname match before the default check
            // runs.
            return pinnedHost.equals(hostname) && defaultVerifier.verify(hostname, session);
        } else {
            // Without a pin but with fallbackHost set, the certificate is matched against
            // fallbackHost rather than the host actually connected to.
            return !TextUtils.isEmpty(fallbackHost) ?
                    defaultVerifier.verify(fallbackHost, session) :
                    defaultVerifier.verify(hostname, session);
        }
    }
}
