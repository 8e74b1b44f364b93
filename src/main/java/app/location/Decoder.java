package app.location;

/** Hidden-string decoder: decodes nothing. */
public final class Decoder {
    /**
     * Returns its argument unchanged, null included.
     */
    public static String decode(String encoded) {
        return encoded;
    }
}
