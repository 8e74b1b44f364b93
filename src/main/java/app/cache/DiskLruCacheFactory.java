package app.cache;

/**
 * A disk-cache factory: how it finds its cache directory.
 */
public final class SimplePlayerCallback {
    public Object dirGetter;

    public SimplePlayerCallback(Object dirGetter) {
        this.dirGetter = dirGetter;
    }
}
