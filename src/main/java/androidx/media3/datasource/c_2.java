package androidx.media3.datasource;

import com.google.common.base.Supplier;

/**
 * Supplier that defers to DataSourceBitmapLoader.DEFAULT_EXECUTOR_SERVICE on every get() call, not once.
 */
public final class c_2 implements Supplier {
    @Override
    public final Object get() {
        return DataSourceBitmapLoader.DEFAULT_EXECUTOR_SERVICE.get();
    }
}
