package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The shared scheduler of background housekeeping tasks. */
public final class TaskScheduler {
    public static final TaskScheduler shared = new TaskScheduler();
    /**
     * Cached pool: threads are made as needed and reused while idle.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();
}
