package app.location;

/**
 * Logs caught errors through Logger; logger is the file logger, unset unless one is installed.
 */
public final class ErrorLog {
    public static Logger logger;

    public static void log(String cls, String method, Throwable t) {
        Logger.log(cls, method, t);
    }

    /**
     * Both methods log alike, and neither uses logger.
     */
    public static void logException(String cls, String method, Throwable t) {
        Logger.log(cls, method, t);
    }
}
