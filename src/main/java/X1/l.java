package X1;

/** HTTP headers, stored flat as name, value, name, value... */
public final class l {
    public final String[] namesAndValues;

    public l(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }
}
