package encoder;

import java.io.File;

/** Writes data into a file. */
public interface DataEncoder {
    /**
     * The boolean reports the outcome of writing data into file.
     */
    boolean encodeStreamToFile(Object data, File file, EncodeOptions opts);
}
