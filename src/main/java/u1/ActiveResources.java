package u1;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

/**
 * Active resources held by weak references; MediaTask's default kind removes each collected one.
 */
public final class ActiveResources {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();
    public final Map<Object, y.ResourceWeakReference> active = new HashMap<>();

    /**
     * Removes whatever entry holds ref's key, even one that a newer reference replaced.
     */
    public synchronized void cleanupActiveReference(y.ResourceWeakReference ref) {
        active.remove(ref.key);
    }
}
