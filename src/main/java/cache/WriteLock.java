package cache;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** One disk-cache key's write lock and how many threads wait on it. */
public final class WriteLock {
    public final Lock lock = new ReentrantLock();
    /**
     * A plain int, so concurrent updates need outside locking.
     */
    public int interestedThreads;
}
