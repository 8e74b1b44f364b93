package m0;

import java.util.Locale;

/**
 * Log lines of the task runner (FINE level).
 */
public final class TaskLogger {
    public static void log(a2.Task task, Object queue, String message) {
        // Locale.US keeps the digits ASCII whatever the device locale.
        a2.TaskRunner.logger.fine(String.format(Locale.US, "%s %s: %s", queue, task, message));
    }

    /** Formats a duration in nanoseconds, e.g. "  12 ms". */
    public static String formatDuration(long nanos) {
        // Integer division truncates, e.g. 1_999_999 ns falls to the next branch and shows as "
        // 1 ms".
        if (nanos < 1_000_000L) return String.format(Locale.US, "%6d us", nanos / 1000L);
        if (nanos < 1_000_000_000L) return String.format(Locale.US, "%5d ms", nanos / 1_000_000L);
        return String.format(Locale.US, "%5d s ", nanos / 1_000_000_000L);
    }
}
