/*
 * Static string-joining helpers. They insert no separators of their own, so callers must put any
 * slash or space into the pieces they pass. The StringBuilder variants append to the caller's
 * builder and return its whole content as a string.
 */
package util;

/** String joins shared by the app and its library pieces. */
public final class PathUtils {
    private PathUtils() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Changes the given builder. For example, if the builder holds "x", the result is "xab" and
     * the builder keeps "xab".
     */
    public static String concat(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    /**
     * The prefix comes first even though it is the second argument. For example, (3, "seg") gives
     * "seg3".
     */
    public static String concat(int number, String prefix) {
        return prefix + number;
    }

    public static String joinWithNumber(int number, String prefix) {
        return prefix + number;
    }

    /**
     * No separator is added: ("dir/", "f") gives "dir/f", but ("dir", "f") gives "dirf".
     */
    public static String joinPath(String dir, String child) {
        return dir + child;
    }

    public static String text(String a, String b, String c) {
        return a + b + c;
    }

    /** Fails with the given value as the message. */
    public static void fail(Object value) {
        // A null value gives the message "null".
        throw new NullPointerException(String.valueOf(value));
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static StringBuilder toBuilder(String text) {
        return new StringBuilder(text);
    }

    public static String appendBoth(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    /** Appends the value, then the separator. */
    public static String appendValue(StringBuilder builder, String separator, int value) {
        // For example, a builder holding "a" with (",", 5) gives "a5,".
        return builder.append(value).append(separator).toString();
    }

    public static String appendLong(StringBuilder builder, long value, String separator) {
        return builder.append(value).append(separator).toString();
    }
}
