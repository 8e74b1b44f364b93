package loader;

/** A loader that looks models up in a cache. */
public final class CachedLoader implements Loader {
    public final int kind;
    /**
     * Holds a kind and a shared cache; this class adds no methods.
     */
    public final LoaderCache cache;

    public CachedLoader(int kind, LoaderCache cache) {
        this.kind = kind;
        this.cache = cache;
    }
}
