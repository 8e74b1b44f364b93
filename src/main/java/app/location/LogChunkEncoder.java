/*
 * Appended chunks are decoded to text and wrapped as log objects separated by commas; drain
 * converts the collected text to bytes, stores them in output and starts a new batch.
 */
package app.location;

import filter.StreamFilter;

/**
 * Collects log chunks into a comma-separated list of {@code {"log":"..."}} objects.
 */
public final class LogChunkEncoder extends StreamFilter {

    public final StringBuilder buffer = new StringBuilder();
    /**
     * True until the first chunk of a batch arrives, so no comma precedes it; drain sets it back.
     */
    public boolean firstChunk = true;

    public LogChunkEncoder(LogOutput out) {
        super(1, out);
    }

    @Override
    public final byte[] drain(byte[] payload) {
        byte[] result = CodecUtil.toBytes(buffer.toString());
        output = result;
        buffer.delete(0, buffer.length());
        firstChunk = true;
        return result;
    }

    @Override
    public final void appendChunk(byte[] chunk) {
        String encoded = CodecUtil.toText(chunk);
        if (firstChunk) {
            firstChunk = false;
        } else {
            buffer.append(",");
        }
        buffer.append("{\"log\":\"").append(encoded).append("\"}");
    }
}
