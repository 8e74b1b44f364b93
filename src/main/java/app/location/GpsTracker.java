package app.location;

import android.location.Location;
import android.os.SystemClock;

/**
 * State of the GPS provider: last fix and when it came; gpsState 1 while fixes arrive.
 */
public final class GpsTracker {
    public volatile Location lastLocation;
    public long lastUpdateTime;
    public int gpsState;

    public static void updateGpsLocation(GpsTracker tracker, Location location) {
        tracker.lastLocation = location;
        // elapsedRealtime counts from boot, including sleep, so the fix's age ignores wall-clock
        // changes.
        tracker.lastUpdateTime = SystemClock.elapsedRealtime();
        tracker.gpsState = 1;
    }
}
