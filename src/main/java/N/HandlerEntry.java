package N;

import w.h;

/** A handler registered for a data type. */
public final class HandlerEntry {
    public final Class<?> type;
    public final h handler;

    public HandlerEntry(Class<?> type, h handler) {
        this.type = type;
        this.handler = handler;
    }
}
