package bytestream;

/** An entry of the watchdog's timeout queue; head starts the queue. */
public abstract class TimeoutNode {
    /**
     * head is a sentinel: real entries start at head.next, which c_2.awaitTimeout reads and
     * unlinks.
     */
    public static TimeoutNode head;
    public TimeoutNode next;
    public long timeoutAt;

    public abstract void onTimeout();
}
