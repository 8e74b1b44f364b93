package loader;

import java.util.LinkedHashMap;

/** A cache that holds at most maxSize entries, dropping the least recently used. */
public class SizedCache extends LinkedHashMap<Object, Object> {
    public final long maxSize;

    public SizedCache(long maxSize) {
        // Access order (true) keeps iteration least-recently-used first, so removeEldestEntry
        // drops the stalest entry.
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(java.util.Map.Entry<Object, Object> eldest) {
        return size() > maxSize;
    }
}
