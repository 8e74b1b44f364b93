/*
 * Bundles an Executor and a TaskCallback with a lock object created for each instance; all three
 * fields are final and set at construction.
 */
package app.async;

import java.util.concurrent.Executor;

/**
 * 结果回调及将运行该回调的执行器。
 */
public final class ExecutorCallback {
    public final Executor executor;
    public final TaskCallback callback;

    public final Object lock = new Object();

    public ExecutorCallback(Executor executor, TaskCallback callback)
    {
        this.executor = executor;
        this.callback = callback;
    }
}
