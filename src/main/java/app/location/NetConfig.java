package app.location;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Settings of the module's HTTP layer: whether requests may degrade, the first attempt's
 * timeout cap, and the hosts it may not reach.
 */
public final class NetConfig {
    public static volatile boolean degradeEnabled = true;
    public static volatile int maxConnectTimeout = 5000;
    public static final Set<String> blockedHosts = new CopyOnWriteArraySet<>();
    private static boolean initialized;

    /**
     * Clears blockedHosts only on the first call; hosts added after that survive later calls.
     */
    public static synchronized void init() {
        if (!initialized) {
            blockedHosts.clear();
            initialized = true;
        }
    }

    /**
     * A null host is always refused; blocking is an exact string match.
     */
    public static boolean checkHost(String host) {
        return host != null && !blockedHosts.contains(host);
    }
}
