package app.location;

/**
 * A cell seen in a scan: name and id, signal strength and time.
 */
public final class CacheRecord {
    /**
     * All fields stay zero or null until a scan fills them.
     */
    public long timestamp;
    public int rssi;
    public String name;
    public String id;
}
