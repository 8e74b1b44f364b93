package app.cache;

/**
 * A disk-cache factory: how it finds its cache directory.
 */
public final class DiskLruCacheFactory {
    public Object dirGetter;

    /**
     * dirGetter is kept as passed and can be reassigned later.
     */
    public DiskLruCacheFactory(Object dirGetter) {
        this.dirGetter = dirGetter;
    }
}
