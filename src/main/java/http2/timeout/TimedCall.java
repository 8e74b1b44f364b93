package http2.timeout;

/** A call that is cancelled when its time runs out. */
public interface TimedCall {
    /**
     * Called when the time runs out before the call has finished.
     */
    void onTimeout();
}
