package m0;

import java.util.Locale;

/**
 * Log lines of the task runner (FINE level).
 */
public final class a_2 {
    public static void a(a2.a_2 task, Object queue, String message) {
        a2.d_2.i.fine(String.format(Locale.US, "%s %s: %s", queue, task, message));
    }

    /** Formats a duration in nanoseconds, e.g. "  12 ms". */
    public static String k(long nanos) {
        if (nanos < 1_000_000L) return String.format(Locale.US, "%6d us", nanos / 1000L);
        if (nanos < 1_000_000_000L) return String.format(Locale.US, "%5d ms", nanos / 1_000_000L);
        return String.format(Locale.US, "%5d s ", nanos / 1_000_000_000L);
    }
}
