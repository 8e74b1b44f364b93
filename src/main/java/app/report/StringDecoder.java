package app.report;

/** Hidden-string decoder: decodes nothing. */
public final class StringDecoder {
    /**
     * Returns its argument unchanged, null included.
     */
    public static String decode(String encoded) {
        return encoded;
    }
}
