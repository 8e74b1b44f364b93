// Stand-in for a Glide internal (R8-renamed disk cache), written from NetworkRequestHelper's overrides.
package w;

import java.io.File;

public interface d_2 {
    File getCacheFile(c_2 key);

    void putToCache(c_2 key, u1.e_2 writer);

    void flush();
}
