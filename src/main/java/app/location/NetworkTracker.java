package app.location;

import android.location.Location;
import android.os.SystemClock;

/**
 * State of the network provider: last fix and when it came.
 */
public final class NetworkTracker {
    public volatile Location lastLocation;
    public long lastUpdateTime;

    public static void updateLocation(NetworkTracker tracker, Location location) {
        tracker.lastLocation = location;
        // elapsedRealtime counts through deep sleep and ignores wall-clock changes, so the age of
        // the fix stays right.
        tracker.lastUpdateTime = SystemClock.elapsedRealtime();
    }
}
