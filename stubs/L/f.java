// Stand-in for a Glide internal (R8-renamed encoder strategy), written from NetworkRequestHelper's override.
package L;

import com.bumptech.glide.load.EncodeStrategy;

public interface f {
    EncodeStrategy encodeStrategy(w.f options);
}
