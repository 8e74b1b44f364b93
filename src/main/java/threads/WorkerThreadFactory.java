/*
 * A ThreadFactory that names every thread it creates the same fixed name.
 */
package threads;

import java.util.concurrent.ThreadFactory;

/** Makes named daemon worker threads. */
public final class WorkerThreadFactory implements ThreadFactory {
    public final String name;

    public WorkerThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        // As daemon threads, these workers do not keep the process alive.
        thread.setDaemon(true);
        return thread;
    }
}
