package arraypool;

import java.util.ArrayDeque;

/**
 * A small pool of byte buffers, so stream copies reuse them.
 */
public final class BytePool {
    private final ArrayDeque<byte[]> free = new ArrayDeque<>();

    public synchronized Object obtain(int size, Class<?> type) {
        // First fit: the buffer returned may be longer than size.
        for (byte[] buffer : free) {
            if (buffer.length >= size) {
                // Removing during the for-each is fine only because the method returns at once.
                free.remove(buffer);
                return buffer;
            }
        }
        return new byte[size];
    }

    public synchronized void release(Object array) {
        free.push((byte[]) array);
    }
}
