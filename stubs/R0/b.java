// Stand-in for a Glide internal (R8-renamed GIF encoder), written from NetworkRequestHelper's override.
package R0;

import com.bumptech.glide.load.Options;

import java.io.File;

public interface b {
    boolean encodeGif(Object data, File file, Options options);
}
