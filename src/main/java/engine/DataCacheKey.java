package engine;

import com.bumptech.glide.load.Key;

/** The key a data fetch was attempted under. */
public abstract class DataCacheKey implements Key {
}
