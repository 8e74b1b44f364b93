package y;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak reference to an active resource, queued when the resource is collected.
 */
public final class ResourceWeakReference extends WeakReference<Object> {
    public final Object key;

    public ResourceWeakReference(Object key, Object resource, ReferenceQueue<Object> queue) {
        super(resource, queue);
        // Keeps the key strongly so the entry can still be removed after the resource is
        // collected.
        this.key = key;
    }
}
