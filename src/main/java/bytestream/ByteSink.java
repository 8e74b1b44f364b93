/*
 * Contract for a closable, flushable byte destination that is fed from a Buffer.
 */
package bytestream;

import java.io.Closeable;
import java.io.Flushable;

public interface ByteSink extends Closeable, Flushable {
    void close();
    Timeout timeout();
    void flush();
    void writeFrom(Buffer source, long byteCount);
}
