package com.bumptech.glide.load.data;

/** Result of a data fetch: onLoadFailed or onDataReady. */
public interface d_2 {
    void onLoadFailed(Exception exception);

    /**
     * data is typed Object, so a receiver has to cast it to the type it expects.
     */
    void onDataReady(Object data);
}
