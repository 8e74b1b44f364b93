package imageio;

import java.io.IOException;

/** Reads an image header byte by byte. */
public interface ByteReader {
    /**
     * Returns an int so values from 0 to 65535 fit; readByte uses short for 0 to 255.
     */
    int readUnsignedShort() throws IOException;

    short readByte() throws IOException;

    long skip(long count) throws IOException;
}
