package cache;

import java.util.ArrayDeque;
import java.util.Queue;

/** Released write locks kept for reuse. */
public final class WriteLockPool {
    /**
     * ArrayDeque is not synchronized, so concurrent use needs a lock.
     */
    public final Queue<WriteLock> locks = new ArrayDeque<>();

    public WriteLockPool(int kind) {
    }
}
