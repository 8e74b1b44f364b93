package streams;

import tasks.TaskQueue;

/** An HTTP/2 connection's ping bookkeeping and task queue. */
public class StreamConnection {
    public String connectionName;
    public long pingsSent;
    public long pongsReceived;
    public long pongDeadlineNanos;
    public TaskQueue taskQueue;
}
