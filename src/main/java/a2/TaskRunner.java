package a2;

import java.util.ArrayDeque;
import java.util.logging.Logger;

/**
 * Task runner: ready tasks wait in a queue, and MediaTask kind 7 drains it on the backend's
 * executor.
 */
public final class TaskRunner {
    public static final Logger logger = Logger.getLogger(TaskRunner.class.getName());
    public final Backend backend;
    public final ArrayDeque<Task> ready = new ArrayDeque<>();

    public TaskRunner(Backend backend) {
        this.backend = backend;
    }

    /** The next task to run, or null when none is ready. */
    public Task nextTask() {
        // poll returns null on an empty queue instead of throwing.
        return ready.poll();
    }

    /**
     * Runs the body on the caller's thread, and any exception from it propagates.
     */
    public static void runTask(TaskRunner runner, Task task) {
        task.body.run();
    }

    public static final class Backend {
        public final Object executor;

        public Backend(Object executor) {
            this.executor = executor;
        }
    }
}
