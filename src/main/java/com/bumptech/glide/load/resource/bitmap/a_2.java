package com.bumptech.glide.load.resource.bitmap;

/** A buffered stream's buffer and mark limit. */
public final class a_2 {
    /**
     * The array reference is volatile, so another thread sees a swap of it; writes into the array
     * are not covered.
     */
    public volatile byte[] buf;
    public int marklimit;
}
