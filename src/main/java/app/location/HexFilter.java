/*
 * Filter that replaces its input with the bytes of its hex text through CodecUtil; null input
 * passes through as null.
 */
package app.location;

import filter.StreamFilter;

/**
 * Turns the data into its hex text.
 */
public final class HexFilter extends StreamFilter {
    public HexFilter() {
        super(0, null);
    }

    public HexFilter(StreamFilter inner) {
        super(0, inner);
    }

    @Override
    public byte[] process(byte[] data) {
        return data == null ? null : CodecUtil.getBytes(CodecUtil.toHex(data));
    }
}
