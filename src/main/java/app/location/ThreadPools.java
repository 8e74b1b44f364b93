package app.location;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background executors of the location module; executor queues BaseTasks one at a time.
 */
public final class ThreadPools {
    public static final ExecutorService background = Executors.newCachedThreadPool();
    /**
     * The same pool as background, not a second one.
     */
    public static final ExecutorService instance = background;
    /**
     * One thread, so queued BaseTasks run one at a time in the order added.
     */
    public static final ThreadPools executor = new ThreadPools(Executors.newSingleThreadExecutor());

    private final ExecutorService queue;

    private ThreadPools(ExecutorService queue) {
        this.queue = queue;
    }

    public void addTask(BaseTask task) {
        queue.execute(task);
    }
}
