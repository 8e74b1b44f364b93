package app.location;

/**
 * A queued task; a failure in runTask is logged and ends the task.
 */
public abstract class BaseTask implements Runnable {
    public final int priority;

    public BaseTask(int priority) {
        this.priority = priority;
    }

    public abstract void runTask();

    @Override
    public final void run() {
        // Catching Throwable keeps a failing task from propagating to the thread that runs it.
        try {
            runTask();
        } catch (Throwable t) {
            Logger.log("BaseTask", "run", t);
        }
    }
}
