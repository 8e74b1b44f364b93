package bytestream;

import java.nio.channels.WritableByteChannel;

import okio.ByteString;

/**
 * Each write method returns a BufferedSink, so calls can be chained.
 */
public interface BufferedSink extends ByteSink, WritableByteChannel {
    BufferedSink writeByte(int i);
    BufferedSink writeShort(int i);
    /**
     * flush returns nothing, so it has to end a chain of writes.
     */
    void flush();
    BufferedSink writeInt(int i);
    BufferedSink writeString(String str);
    BufferedSink writeNumber(long j);
    BufferedSink writeBytes(byte[] source);
    BufferedSink writeByteString(ByteString byteString);
}
