package app.location;

import android.content.Context;

/**
 * Holds a result: a task's completion (lock, listeners, complete, exception), a network
 * response (content, degraded), or the location service's settings made with a context.
 */
public final class ConfigStore {
    public Object lock;
    public Object listeners;
    public boolean complete;
    public Exception exception;
    public Object content;
    public boolean degraded;
    public Context context;

    public ConfigStore() {
    }

    public ConfigStore(Context context) {
        // Keeps the application context, so a shorter-lived context passed in is not held; context
        // must be non-null.
        this.context = context.getApplicationContext();
    }
}
