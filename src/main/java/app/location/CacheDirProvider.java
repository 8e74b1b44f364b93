/*
 * Lazily builds one Glide disk cache from the directory described by holder, using double-checked
 * locking on the volatile cache field so only the first caller creates it. When no directory can
 * be found or created, it settles on a DiskCacheAdapter, so getCache never returns null.
 */
package app.location;

import java.io.File;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskCacheAdapter;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import app.cache.DiskLruCacheFactory;
import app.report.CacheDirGetter;

public final class CacheDirProvider {
    public Object holder;
    public volatile Object cache;

    public DiskCache getCache() {
        if (this.cache == null) {
            synchronized(this) {
                if (this.cache == null) {
                    // holder must be a DiskLruCacheFactory whose dirGetter is a CacheDirGetter,
                    // else ClassCastException.
                    CacheDirGetter getter = (CacheDirGetter) ((DiskLruCacheFactory)this.holder).dirGetter;
                    File dir = getter.context.getCacheDir();
                    if (dir != null && getter.dirName != null) {
                        dir = new File(dir, getter.dirName);
                    }
                    // The directory must already exist or be creatable; the size limit of
                    // 262144000 bytes is 250 × 1024 × 1024, or 250 MiB.
                    DiskCache cache = dir != null && (dir.isDirectory() || dir.mkdirs()) ? DiskLruCacheWrapper.create(dir, 262144000L) : null;
                    this.cache = cache;
                }

                // Fall back when no usable cache directory exists.
                if (this.cache == null) {
                    this.cache = new DiskCacheAdapter();
                }
            }
        }

        return (DiskCache)this.cache;
    }
}
