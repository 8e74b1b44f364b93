// Stand-in for a Glide disk cache, written from NetworkRequestHelper's overrides.
package w;

import com.bumptech.glide.load.Key;

import java.io.File;

public interface d_2 {
    File getCacheFile(Key key);

    void putToCache(Key key, u1.ActiveResources resources);

    void flush();
}
