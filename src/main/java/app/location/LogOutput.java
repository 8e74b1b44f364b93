package app.location;

/**
 * End of a log chain: keeps the last bytes drained into it.
 */
public final class LogOutput {
    /**
     * Public field, null until something stores bytes in it.
     */
    public byte[] data;
}
