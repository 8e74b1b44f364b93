package app.location;

import java.util.ArrayList;
import java.util.List;

public final class SystemInfo {
    public static final List<LocRequest> pending = new ArrayList<>();

    /** Takes the requests left waiting for a batch. */
    public static synchronized List<LocRequest> getPendingRequests() {
        // Copy and clear under one lock, so two callers never take the same request.
        List<LocRequest> taken = new ArrayList<>(pending);
        pending.clear();
        return taken;
    }
}
