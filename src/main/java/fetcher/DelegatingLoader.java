package fetcher;

import app.dispatch.SimplePlayerCallback;
import loader.Loader;

/** A loader that hands its work to a factory callback. */
public final class DelegatingLoader implements Loader {
    public final SimplePlayerCallback factory;

    public DelegatingLoader(SimplePlayerCallback factory) {
        this.factory = factory;
    }
}
