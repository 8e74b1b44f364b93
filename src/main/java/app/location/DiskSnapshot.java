/*
 * Holds the open streams of one cached entry, so they can be closed together.
 */
package app.location;

import java.io.IOException;
import java.io.InputStream;

/**
 * Open streams of one cached entry.
 */
public final class DiskSnapshot {
    public final InputStream[] streams;

    public DiskSnapshot(InputStream... streams) {
        this.streams = streams;
    }

    public void close() throws IOException {
        // Null entries are skipped. If one close throws, the streams after it stay open.
        for (InputStream in : streams) {
            if (in != null) {
                in.close();
            }
        }
    }
}
