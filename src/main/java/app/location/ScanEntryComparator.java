package app.location;

import java.util.Comparator;

/**
 * Orders the keys of a RecordCache by when their entries were last seen, newest first, so
 * trimming to the limit keeps the freshest.
 */
public final class ScanEntryComparator implements Comparator<String> {
    public final RecordCache cache;

    public ScanEntryComparator(RecordCache cache) {
        this.cache = cache;
    }

    @Override
    public int compare(String a, String b) {
        // Comparing b with a puts the newest first; both keys must be present in cache.entries.
        return Long.compare(cache.entries.get(b).lastSeen, cache.entries.get(a).lastSeen);
    }
}
