package com.bumptech.glide.load.data;

/** Result of a data fetch: c = failed, f = data ready. */
public interface d_2 {
    void c(Exception exception);

    void f(Object data);
}
