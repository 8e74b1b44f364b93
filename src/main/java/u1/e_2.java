package u1;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

/**
 * Active resources held by weak references; MediaTask's default kind removes each collected one.
 */
public final class e_2 {
    public final ReferenceQueue<Object> c = new ReferenceQueue<>();
    public final Map<Object, y.a_2> active = new HashMap<>();

    public synchronized void d(y.a_2 ref) {
        active.remove(ref.key);
    }
}
