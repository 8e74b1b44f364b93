package app.location;

/**
 * The location service's engine state: whether it is running offline only.
 */
public final class LocationEngine {
    /**
     * Fixed at construction, so a change of mode needs a new engine.
     */
    public final boolean offline;

    public LocationEngine(boolean offline) {
        this.offline = offline;
    }
}
