package tasks;

import java.util.ArrayList;
import java.util.List;

/** Tasks scheduled for a connection, in order. */
public final class TaskQueue {
    public final List<NamedTask> scheduled = new ArrayList<>();

    /**
     * Appends under this object's lock; tasks keep the order of the calls.
     */
    public synchronized void schedule(NamedTask task, long delayNanos) {
        scheduled.add(task);
    }
}
