package pool;

/** A pooled key, handed back to its pool by release(). */
public interface LruKey {
    void release();
}
