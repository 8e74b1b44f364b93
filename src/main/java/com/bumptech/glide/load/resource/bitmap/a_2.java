package com.bumptech.glide.load.resource.bitmap;

/** A buffered stream's buffer (a) and mark limit (c). */
public final class a_2 {
    public volatile byte[] a;
    public int c;
}
