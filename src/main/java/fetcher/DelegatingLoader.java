package fetcher;

import app.dispatch.SharedCallback;
import loader.Loader;

/** A loader that hands its work to a factory callback. */
public final class DelegatingLoader implements Loader {
    /**
     * Holds the factory callback; this class adds no methods of its own.
     */
    public final SharedCallback factory;

    public DelegatingLoader(SharedCallback factory) {
        this.factory = factory;
    }
}
