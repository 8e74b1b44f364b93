package a2;

/**
 * A queued task of the task runner: its queue and its body.
 */
public final class Task {
    /**
     * runTask runs only body, and a null body throws NullPointerException.
     */
    public Object queue;
    public Runnable body;
}
