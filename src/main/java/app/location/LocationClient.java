package app.location;

import android.text.TextUtils;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Owner of the statistics of the module's HTTP requests: whether they are uploaded, with which
 * key, and which hosts are left out of them.
 */
public final class LocationClient {
    public boolean uploadEnabled;
    public String apiKey;
    public final Set<String> excludedHosts = new CopyOnWriteArraySet<>();

    /**
     * Null and empty hosts are never reported; exclusion is an exact string match, so case must
     * agree.
     */
    public boolean shouldReport(String host) {
        return !TextUtils.isEmpty(host) && !excludedHosts.contains(host);
    }
}
