/*
 * Creates a ConfigStore with its own lock and listener queue, then lets callers complete it with
 * an exception. Only the first setException call records its exception and flushes the listeners;
 * later calls find complete already set and return.
 */
package app.async;

import common.TaskCompletionListenerQueue;

import app.location.ConfigStore;

import app.service.Preconditions;

/**
 * TaskFailer 类持有一个 ConfigStore 任务，并提供将其以异常结束的机制。
 */
public final class TaskFailer {
    public final ConfigStore task;

    /**
     * 构造函数，创建一个新的 ConfigStore，并初始化其锁对象和监听器队列。
     */
    public TaskFailer() {
        ConfigStore configStore = new ConfigStore();
        configStore.lock = new Object();
        configStore.listeners = new TaskCompletionListenerQueue(2);
        task = configStore;
    }

    /**
     * 以给定异常结束任务；任务已结束时不做任何事。
     * @param exception 要设置的异常
     */
    public void setException(Exception exception) {
        ConfigStore task = this.task;
        Preconditions.checkNotNull(exception, "Exception must not be null");
        Object lock = task.lock;
        // The check and the set happen under one lock, so two concurrent callers cannot both
        // complete the task.
        synchronized (lock) {
            if (task.complete) {
                return;
            }
            task.complete = true;
            task.exception = exception;
        }
        // 在锁外通知已注册的监听器
        ((TaskCompletionListenerQueue) task.listeners).flush(task);
    }
}
