package com.bumptech.glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Request manager attached to a lifecycle; MediaTask kind 9 registers it with that lifecycle
 * on the main thread.
 */
public final class j {
    public j lifecycle;
    public final List<j> listeners = new ArrayList<>();

    /**
     * Listeners are kept in the order added; adding the same one twice keeps it twice.
     */
    public void addListener(j listener) {
        listeners.add(listener);
    }
}
