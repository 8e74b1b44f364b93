package filter;

import java.security.GeneralSecurityException;

/**
 * One stage of an upload chain. drain runs process over the data and hands the result to the
 * next stage; write and appendChunk feed data in without draining.
 */
public abstract class StreamFilter {
    public final int kind;
    public final Object next;
    public byte[] output;

    public StreamFilter(int kind, Object next) {
        this.kind = kind;
        this.next = next;
    }

    public byte[] process(byte[] data) throws GeneralSecurityException {
        return data;
    }

    public void write(byte[] data) {
        appendChunk(data);
    }

    /**
     * Chunks go on to the next stage without process. At the last stage they go nowhere.
     */
    public void appendChunk(byte[] chunk) {
        if (next instanceof StreamFilter) {
            ((StreamFilter) next).write(chunk);
        }
    }

    public byte[] drain(byte[] data) {
        try {
            // A GeneralSecurityException gives null output, which is passed on instead of thrown.
            output = process(data);
        } catch (GeneralSecurityException e) {
            output = null;
        }
        // A next that is not a StreamFilter ends the chain; the last stage's output is the result.
        return next instanceof StreamFilter ? ((StreamFilter) next).drain(output) : output;
    }
}
