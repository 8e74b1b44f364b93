/*
 * Passes a class name, method name and throwable to Logger.error.
 */
package location;

import app.location.Logger;

public final class ErrorLogger {
    public static void logError(String cls, String method, Throwable t) {
        Logger.error(cls, method, t);
    }
}
