package app.location;

import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Encrypted on-disk cache of location events; MediaTask kind 2 writes it when dirty and
 * reschedules itself (cleaner) every 60 s until closed.
 */
public final class EventCache {
    /**
     * closed stops the 60 s rescheduling; dirty marks records not yet written.
     */
    public boolean closed;
    public boolean dirty;
    public final List<EventRecord> records = new ArrayList<>();
    public String encryptKey;
    public File cacheFile;
    public Handler handler;
    public Runnable cleaner;
}
