package app.location;

import filter.StreamFilter;

/**
 * Where and how statistics records are stored and uploaded.
 */
public final class SdkConfig {
    public Encryptor encryptor;
    public StreamFilter filter;
    public int interval;
    public String cacheKey;
    public HttpUploader uploader;
    public String type;
    public String dir;
    /**
     * Both stay zero unless set.
     */
    public int maxCount;
    public int maxBytes;
}
