package model;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.e_2;

/** A model's source key and the fetcher that loads it. */
public final class LoadData {
    public Key sourceKey;
    public e_2 fetcher;
}
