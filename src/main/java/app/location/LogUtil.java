/*
 * Both methods forward unchanged to Logger.log, so they log identically.
 */
package app.location;

public final class LogUtil {
    public static void log(String cls, String method, Throwable t) {
        Logger.log(cls, method, t);
    }

    public static void logException(String cls, String method, Throwable t) {
        Logger.log(cls, method, t);
    }
}
