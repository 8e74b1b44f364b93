package N;

import com.bumptech.glide.load.Encoder;

/** A handler registered for a data type. */
public final class HandlerEntry {
    /**
     * Ties one data type to its encoder. Neither field can be reassigned.
     */
    public final Class<?> type;
    public final Encoder<?> handler;

    public HandlerEntry(Class<?> type, Encoder<?> handler) {
        this.type = type;
        this.handler = handler;
    }
}
