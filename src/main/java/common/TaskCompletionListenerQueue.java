package common;

import java.util.ArrayDeque;
import java.util.Queue;

import app.async.TaskCallback;
import app.location.ConfigStore;

/** The listeners waiting on a task, told once when it completes. */
public final class TaskCompletionListenerQueue {
    public final int kind;
    /**
     * ArrayDeque is not thread-safe, so every access must hold this object's monitor, as flush
     * does.
     */
    public final Queue<TaskCallback> queue = new ArrayDeque<>();

    public TaskCompletionListenerQueue(int kind) {
        this.kind = kind;
    }

    /** Tells every waiting listener that task completed and forgets them. */
    public void flush(ConfigStore task) {
        // Each poll holds the lock, but listeners run outside it. A listener may therefore enqueue
        // without deadlock, and one added during flush is also told.
        while (true) {
            TaskCallback callback;
            synchronized (this) {
                callback = queue.poll();
            }
            if (callback == null) {
                return;
            }
            callback.onComplete(task);
        }
    }
}
