// Stand-in for a Glide internal (R8-renamed encoder strategy), written from NetworkRequestHelper's override.
package L;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;

public interface f {
    EncodeStrategy encodeStrategy(Options options);
}
