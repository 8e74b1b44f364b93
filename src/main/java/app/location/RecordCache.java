/*
 * For each record key, tracks the last signal level, the time that level was first seen and when
 * the record was last seen, so repeated scans keep their original timestamp until the level
 * changes. mode selects how items are read: as ScanRecord for TYPE_SCAN (0), as CacheRecord
 * otherwise, with limit and expiry values for each mode. The constructor loads entries from an
 * encrypted, Base64-encoded line file in the app's files directory. refresh merges a new batch
 * into the entries and sets dirty when entries change.
 */
package app.location;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class RecordCache {
    private static final int TYPE_SCAN = 0;

    public final int mode;
    /**
     * Keyed by keyOf; each CacheEntry holds level, time and lastSeen.
     */
    public final ConcurrentHashMap<String, CacheEntry> entries;
    public final MediaTask cleaner;
    public File file;
    public String cacheKey;
    public boolean ready;
    public boolean dirty;
    public Handler handler;

    /**
     * With a null context nothing is loaded, and file, cacheKey and handler stay null.
     */
    public RecordCache(Context context, String fileName, Handler handler, int mode) {
        this.mode = mode;
        this.ready = false;
        this.entries = new ConcurrentHashMap<>();
        this.cacheKey = null;
        this.cleaner = new MediaTask(1, this);
        if (context != null) {
            this.handler = handler;
            String key = fileName;
            // A null or empty name falls back to a fixed file name.
            if (fileName == null || key.equals("")) {
                key = "unknow";
            }
            this.cacheKey = FileUtil.getKey(context);
            String filesDir = context.getFilesDir().getPath();
            try {
                this.file = new File(filesDir, key);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            File cacheFile = this.file;
            try {
                for (String line : (ArrayList<String>) FileUtil.readLines(cacheFile)) {
                    try {
                        byte[] raw = CryptoUtil.decrypt(this.cacheKey, Base64Util.decode(line));
                        // Each line decodes to comma-separated fields: key, level, time and an
                        // optional last-seen value. For example, "k,-70,1234,5678" gives key k,
                        // level -70, time 1234 and lastSeen 5678; a line with three fields uses
                        // the current elapsed time instead.
                        String[] fields = new String(raw, "UTF-8").split(",");
                        long lastSeen = fields.length >= 4 ? Long.parseLong(fields[3]) : SystemClock.elapsedRealtime();
                        this.entries.put(fields[0], new CacheEntry(Integer.parseInt(fields[1]),
                                Long.parseLong(fields[2]), lastSeen));
                    } catch (Throwable e) {
                        // a corrupt line invalidates the whole cache file
                        if (cacheFile.exists()) {
                            // Deleting the file does not stop the loop, so entries parsed from
                            // other lines stay in memory.
                            cacheFile.delete();
                        }
                        e.printStackTrace();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public final long getLimit() {
        switch (this.mode) {
            case TYPE_SCAN:
                return 100;
            default:
                return 1000;
        }
    }

    public final long getExpiry() {
        switch (this.mode) {
            case TYPE_SCAN:
                return 120000;
            default:
                return 60000;
        }
    }

    public final long getTimestamp(Object item) {
        switch (this.mode) {
            case TYPE_SCAN:
                if (item == null) {
                    return 0;
                }
                return ((ScanRecord) item).timestamp;
            default:
                if (item == null) {
                    return 0;
                }
                return ((CacheRecord) item).timestamp;
        }
    }

    public final void setTime(Object item, long value) {
        switch (this.mode) {
            case TYPE_SCAN:
                ScanRecord sr = (ScanRecord) item;
                if (sr != null) {
                    sr.timestamp = value;
                    return;
                }
                return;
            default:
                CacheRecord cr = (CacheRecord) item;
                if (cr != null) {
                    cr.timestamp = value;
                    return;
                }
                return;
        }
    }

    /**
     * A null item gets its record kind's default level: 99 for scans, which matches ScanRecord's
     * initial level, and -113 otherwise.
     */
    public final int getRssi(Object item) {
        switch (this.mode) {
            case TYPE_SCAN:
                if (item == null) {
                    return 99;
                }
                return ((ScanRecord) item).level;
            default:
                if (item == null) {
                    return -113;
                }
                return ((CacheRecord) item).rssi;
        }
    }

    /**
     * Scan keys come from ScanRecord.buildKey and other records use name#id; a null item gives an
     * empty key.
     */
    public final String keyOf(Object item) {
        switch (this.mode) {
            case TYPE_SCAN:
                if (item == null) {
                    return "";
                }
                return ((ScanRecord) item).buildKey();
            default:
                if (item == null) {
                    return "";
                }
                CacheRecord cr = (CacheRecord) item;
                return cr.name + "#" + cr.id;
        }
    }

    /**
     * There are three cases. An unseen key is stamped with now and added. A seen key with a
     * changed level is restamped and updated. A seen key with the same level gets the item's time
     * set back to the stored time, so a cell first seen at 1000 ms at -80 still carries time 1000
     * when reported again at 5000 ms at -80. Items with a negative timestamp are skipped.
     */
    public final void touch(Object item, long now) {
        if (item != null && getTimestamp(item) >= 0) {
            String key = keyOf(item);
            CacheEntry entry = this.entries.get(key);
            if (entry == null) {
                setTime(item, now);
                // setTime runs first, so the new entry stores now as its time.
                this.entries.put(key, new CacheEntry(getRssi(item), getTimestamp(item), now));
                this.dirty = true;
                return;
            }
            entry.lastSeen = now;
            if (entry.level != getRssi(item)) {
                setTime(item, now);
                entry.level = getRssi(item);
                entry.time = getTimestamp(item);
                this.dirty = true;
                return;
            }
            setTime(item, entry.time);
        }
    }

    /**
     * Every item in one batch is touched with a single elapsedRealtime reading, so they all get
     * the same lastSeen.
     */
    public final void refresh(ArrayList<?> incoming) {
        long nowTime = SystemClock.elapsedRealtime();
        for (Object obj : incoming) {
            touch(obj, nowTime);
        }
        // Sets dirty whenever the cache holds at least as many entries as the batch, even if
        // nothing changed; an empty batch always sets it.
        if (this.entries.size() >= incoming.size()) {
            this.dirty = true;
        }
        // rebuild the cache from the current records when it grows too large
        if (this.entries.size() > 16384 || getLimit() <= 0) {
            this.entries.clear();
            for (Object obj : incoming) {
                // Rebuilt entries take each record's current level and timestamp; if two records
                // share a key, the later one is kept.
                this.entries.put(keyOf(obj), new CacheEntry(getRssi(obj), getTimestamp(obj), nowTime));
            }
        }
    }
}
