package loader;

/** The cache of built loaders. */
public final class LoaderCache extends SizedCache {
    /**
     * size is passed unchanged to SizedCache.
     */
    public LoaderCache(int size) {
        super(size);
    }
}
