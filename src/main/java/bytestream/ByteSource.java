/*
 * Read-side contract that adds typed reads, string and line reads, skipping and an InputStream
 * view to a Source, and gives callers its Buffer; each read can fail with EOFException.
 */
package bytestream;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;

import okio.ByteString;

public interface ByteSource extends Source, ReadableByteChannel {
    ByteString readByteString(long byteCount) throws EOFException;
    Buffer buffer();
    boolean exhausted();
    String readString(long byteCount) throws EOFException;
    String readLine() throws EOFException;
    void require(long byteCount) throws EOFException;
    byte readByte() throws EOFException;
    int readInt() throws EOFException;
    short readShort() throws EOFException;
    long readNumber() throws EOFException;
    void skip(long byteCount) throws EOFException;

    InputStream inputStream();
}
