/*
 * Minimal read contract: pull a given number of bytes into a Buffer, with a Timeout.
 */
package bytestream;

import java.io.Closeable;

public interface Source extends Closeable {
    Timeout timeout();
    long readInto(Buffer sink, long byteCount);
}
