package app.location;

import java.util.ArrayList;
import java.util.List;

/**
 * Collector of the location module's upload records; MediaTask kind 0 hands its buffered items
 * to the uploader.
 */
public final class LocationCollector {
    public Object settings;
    public UploadBuffer uploadBuffer;

    public static final class UploadBuffer {
        public boolean pendingFlush;
        public final List<Object> items = new ArrayList<>();

        /** Marks the buffered items as handed over. */
        public void flush(boolean force) {
            // Only resets pendingFlush and leaves items untouched; without force, a call with
            // nothing pending does nothing.
            if (force || pendingFlush) {
                pendingFlush = false;
            }
        }
    }
}
