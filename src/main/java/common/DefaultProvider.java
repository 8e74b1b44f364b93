package common;

/** The shared default provider instance. */
public enum DefaultProvider {
    /**
     * A single-element enum gives one instance, created by the JVM when the class is first used.
     */
    INSTANCE
}
