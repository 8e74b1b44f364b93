package app.location;

/**
 * One cached location event: a key, a value and the elapsed time it was seen.
 */
public final class EventRecord {
    public String key;
    public String value;
    public long timestamp;

    public String serialize() {
        // Key "a", value "b" and timestamp 5 give "a,b,5"; null fields print as "null".
        return key + "," + value + "," + timestamp;
    }
}
