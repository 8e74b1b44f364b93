package app.location;

/**
 * One cached scan result: signal level, its time, and when it was last seen.
 */
public final class CacheEntry {
    public int level;
    public long time;
    public long lastSeen;

    /**
     * The constructor only stores the values and checks no ranges.
     */
    public CacheEntry(int level, long time, long lastSeen) {
        this.level = level;
        this.time = time;
        this.lastSeen = lastSeen;
    }
}
