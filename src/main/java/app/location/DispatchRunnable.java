/*
 * A Runnable that carries a Location set after construction; only kind 1 does anything.
 */
package app.location;

import android.location.Location;

/**
 * Hands a provider fix to the LocationService on its core thread (kind 1).
 */
public final class DispatchRunnable implements Runnable {
    public final LocationService dispatcher;
    public final int kind;
    public Location location;

    public DispatchRunnable(LocationService dispatcher, int kind) {
        this.dispatcher = dispatcher;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Other kinds do nothing. An unset location is passed on as null.
        if (kind == 1) {
            try {
                dispatcher.onGpsLocation(location);
            } catch (Throwable t) {
                ErrorLog.logException("ALManager", "onGpsLocation", t);
            }
        }
    }
}
