package pool;

import java.util.concurrent.TimeUnit;

import tasks.TaskScheduler;

/** A pool of idle connections, cleaned up on the scheduler. */
public final class IdlePool {
    public final TaskScheduler scheduler;
    public final TimeUnit unit;

    public IdlePool(TaskScheduler scheduler, TimeUnit unit) {
        this.scheduler = scheduler;
        this.unit = unit;
    }
}
