/*
 * Adds a timeout flag and a hook to TimeoutNode. When onTimeout fires, it sets the flag and then
 * calls timedOut(), which subclasses override. newTimeoutException builds the
 * InterruptedIOException a blocked operation throws, keeping the cause when there is one.
 */
package watchdog;

import java.io.IOException;
import java.io.InterruptedIOException;

import bytestream.TimeoutNode;

/** A timeout the watchdog fires: timedOut() runs and isTimedOut() turns true. */
public abstract class WatchdogTimeout extends TimeoutNode {
    /**
     * Volatile, because the thread that fires the timeout may not be the thread that checks it.
     */
    private volatile boolean expired;

    public IOException newTimeoutException(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null) {
            e.initCause(cause);
        }
        return e;
    }

    public void timedOut() {
    }

    @Override
    public final void onTimeout() {
        // The flag is set first, so timedOut() and anything it triggers already see isTimedOut()
        // as true.
        expired = true;
        timedOut();
    }

    public boolean isTimedOut() {
        return expired;
    }
}
