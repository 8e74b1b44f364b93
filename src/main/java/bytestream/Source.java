package bytestream;

import java.io.Closeable;

/**
 * Being Closeable, a source can be closed by try-with-resources.
 */
public interface CancelDialogListener extends Closeable {
    Constants timeout();
    long readInto(LoadTask sink, long byteCount);
}
