// Stand-in for a Glide internal (R8-renamed GIF encoder), written from NetworkRequestHelper's override.
package R0;

import java.io.File;

public interface b {
    boolean encodeGif(Object data, File file, w.f options);
}
