package com.bumptech.glide.load.data;

import com.bumptech.glide.load.DataSource;

/** A data fetcher; getDataSource() names where its data comes from. */
public interface e_2 {
    /**
     * Only the kind of source is exposed here, not the data itself.
     */
    DataSource getDataSource();
}
