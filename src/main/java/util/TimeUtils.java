package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Day and clock conversions shared by the video list (date keys) and the day ruler.
 */
public final class TimeUtils {
    public static final String DATE_PATTERN = "yyyy-MM-dd";

    /** Midnight (local time) of the day that holds the given time. */
    public static long dayStartMillis(long millis) {
        // Uses the default time zone, so the same instant can fall on different days on other
        // devices.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String formatTime(long millis) {
        // A new formatter each call because SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }

    /** The date key of the video list's sections; a row without a date gets an empty key. */
    public static String formatDate(Date date) {
        // The empty key groups all undated rows into one section.
        return date == null ? "" : new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(date);
    }

    /** Midnight of a date key made by formatDate. */
    public static long toMillis(String date) {
        try {
            // Parses to local midnight of that date in the default time zone.
            return new SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            // Any unparseable key, including the empty key of undated rows, throws
            // IllegalArgumentException.
            throw new IllegalArgumentException(date, e);
        }
    }
}
