package app.location;

/** State of the location service. */
public final class ServiceFlags {
    /**
     * Zero until some caller sets it.
     */
    public static int state;
}
