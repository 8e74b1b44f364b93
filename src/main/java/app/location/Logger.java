package app.location;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Error log of the location module: each entry names the class and method it came from. An
 * instance with a dir is the file logger that ErrorLog.logger may hold.
 */
public final class Logger {
    public static final Set<String> codes = new CopyOnWriteArraySet<>();
    public String dir;

    public Logger(String dir) {
        this.dir = dir;
    }

    /**
     * Static, so it logs to logcat at warning level under tag AMapLocation, as "cls.method" with
     * the stack trace, whatever dir an instance has.
     */
    public static void log(String cls, String method, Throwable t) {
        Log.w("AMapLocation", cls + "." + method, t);
    }

    public static void error(String cls, String method, Throwable t) {
        log(cls, method, t);
    }
}
