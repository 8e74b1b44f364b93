package app.location;

import android.location.Location;

/**
 * Keeps the latest fix it was handed (the location callback of kind 1).
 */
public final class GpsListener {
    /**
     * volatile, so a fix set on one thread is seen by readers on another.
     */
    public volatile Location lastLocation;

    public static void updateLocation(GpsListener listener, Location location) {
        listener.lastLocation = location;
    }
}
