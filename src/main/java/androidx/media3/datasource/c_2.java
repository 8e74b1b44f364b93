package androidx.media3.datasource;

import base.Supplier;

/**
 * Supplier that defers to DataSourceBitmapLoader.b() on every get() call, not once.
 */
public final class c_2 implements Supplier {
    @Override
    public final Object get() {
        return DataSourceBitmapLoader.b();
    }
}
