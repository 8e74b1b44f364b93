package X1;

/** HTTP headers, stored flat as name, value, name, value... */
public final class Headers {
    public final String[] namesAndValues;

    /**
     * The array is kept as passed. Names sit at even indexes, each value right after its name.
     */
    public Headers(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }
}
