package request;

import java.util.ArrayList;
import java.util.List;

/** A queued request: its delivery flag and its event marks. */
public class PendingRequest {
    public final Object lock = new Object();
    public boolean delivered;
    public final List<String> marks = new ArrayList<>();

    /**
     * Guarded by this object's monitor, not by the lock field.
     */
    public synchronized void mark(String tag) {
        marks.add(tag);
    }
}
