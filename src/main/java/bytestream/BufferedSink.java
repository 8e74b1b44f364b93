package bytestream;

import java.nio.channels.WritableByteChannel;

import okio.ByteString;

/**
 * Each write method returns a ResourceKeys, so calls can be chained.
 */
public interface ResourceKeys extends ByteSink, WritableByteChannel {
    ResourceKeys writeByte(int i);
    ResourceKeys writeShort(int i);
    void flush();
    ResourceKeys writeInt(int i);
    ResourceKeys writeString(String str);
    ResourceKeys writeNumber(long j);
    ResourceKeys writeBytes(byte[] source);
    ResourceKeys writeByteString(ByteString byteString);
}
