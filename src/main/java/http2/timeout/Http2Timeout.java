/*
 * Watchdog timeout whose expiry action depends on type: it calls onTimeout on a timed call,
 * cancels an HTTP/2 stream and schedules a ping on its connection, or closes a socket. The same
 * type also decides how timeout exceptions are built. checkTimeout throws one of these exceptions,
 * without a cause, when the watchdog reports expiry.
 */
package http2.timeout;

import util.PathUtils;

import streams.StreamConnection;
import streams.Http2Stream;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;

import tasks.NamedTask;
import tasks.TaskQueue;

import bytestream.OkioLogger;
import watchdog.WatchdogTimeout;

import okhttp3.internal.http2.ErrorCode;

/**
 * type selects the behaviour on expiry. 0 treats arg as a TimedCall, 1 as Http2Stream, and any
 * other value as a Socket to close.
 */
public final class Http2Timeout extends WatchdogTimeout {
    /**
     * Set at construction and read by both overrides; arg must be an instance of the class that
     * type expects, or the cast in timedOut throws ClassCastException.
     */
    public final int type;
    public final Object arg;

    public Http2Timeout(int type, Object arg) {
        this.type = type;
        this.arg = arg;
    }

    @Override // watchdog.WatchdogTimeout
    public IOException newTimeoutException(IOException iOException) {
        // Types 1 and 2 build a SocketTimeoutException with the message timeout and chain the
        // given exception as its cause when one is passed; every other type defers to the base
        // class.
        switch (type) {
            case 1:
                SocketTimeoutException timeout = new SocketTimeoutException("timeout");
                if (iOException != null) {
                    timeout.initCause(iOException);
                }
                return timeout;
            case 2:
                SocketTimeoutException timeout2 = new SocketTimeoutException("timeout");
                if (iOException != null) {
                    timeout2.initCause(iOException);
                }
                return timeout2;
            default:
                return super.newTimeoutException(iOException);
        }
    }

    @Override // watchdog.WatchdogTimeout
    public final void timedOut() {
        switch (this.type) {
            case 0:
                ((TimedCall) this.arg).onTimeout();
                return;
            case 1:
                ((Http2Stream) this.arg).closeLater(ErrorCode.CANCEL);
                // After the stream is cancelled, a ping is scheduled on its connection unless an
                // earlier ping is still waiting for its pong.
                StreamConnection connection = ((Http2Stream) this.arg).connection;
                synchronized (connection) {
                    long received = connection.pongsReceived;
                    long sent = connection.pingsSent;
                    // A ping is outstanding while fewer pongs than pings have arrived; for
                    // example, with 3 sent and 2 received this returns, so this path never adds a
                    // second outstanding ping.
                    if (received < sent) {
                        return;
                    }
                    // The ping counter and deadline change under the connection's lock together
                    // with the pong check above; the deadline is 1,000,000,000 ns, one second,
                    // from now.
                    connection.pingsSent = sent + 1;
                    connection.pongDeadlineNanos = System.nanoTime() + 1000000000;
                }
                TaskQueue queue = connection.taskQueue;
                String taskName = PathUtils.concat(new StringBuilder(), connection.connectionName, " ping");
                // Scheduling happens after the lock is released, with zero delay, and the task is
                // named after the connection plus " ping".
                queue.schedule(new NamedTask(taskName, connection), 0L);
                return;
            default:
                Socket socket = (Socket) this.arg;
                try {
                    socket.close();
                    return;
                } catch (AssertionError e) {
                    // An AssertionError is logged only when d_2.isGetsocknameFailure accepts it; otherwise it is
                    // rethrown.
                    if (com.bumptech.glide.d_2.isGetsocknameFailure(e)) {
                        OkioLogger.LOGGER.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
                        return;
                    }
                    throw e;
                } catch (Exception e) {
                    // Any other Exception from close ends in a warning log and a normal return, so
                    // timedOut does not propagate it.
                    OkioLogger.LOGGER.log(Level.WARNING, "Failed to close timed out socket " + socket, e);
                    return;
                }
        }
    }

    /**
     * Any Throwable, including one from isTimedOut, is passed through sneakyThrow, so the checked
     * IOException escapes without a throws clause.
     */
    public void checkTimeout() {
        try {
            if (isTimedOut()) {
                throw newTimeoutException(null);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
