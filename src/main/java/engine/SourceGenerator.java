/*
 * Holds one source-data fetch in Glide's load engine: the current LoadData, the key it was tried
 * under, any data waiting for the disk cache, and a helper carrying the disk cache strategy. It
 * also holds the callback that is told when a fetcher delivers or fails, or when the work must be
 * rescheduled.
 */
package engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.e_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import model.LoadData;

/** A source-data fetch in progress: the current load, its key, and where its result goes. */
public final class SourceGenerator {
    public LoadData loadData;
    public DataCacheKey originalKey;
    public Object dataToCache;
    public Helper helper;
    public Callback callback;

    public static final class Helper {
        public DiskCacheStrategy diskCacheStrategy;
    }

    public interface Callback {
        void onDataFetcherReady(Key sourceKey, Object data, e_2 fetcher, DataSource source, Key attemptedKey);

        void onDataFetcherFailed(Key attemptedKey, Exception e, e_2 fetcher, DataSource source);

        void reschedule();
    }
}
