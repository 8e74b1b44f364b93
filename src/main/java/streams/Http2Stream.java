package streams;

import okhttp3.internal.http2.ErrorCode;

/** A stream of a connection; closeLater records why it is to be closed (the first reason wins). */
public class Http2Stream {
    public StreamConnection connection;
    public ErrorCode errorCode;

    /**
     * Synchronized so two concurrent callers cannot both see null and overwrite each other.
     */
    public synchronized void closeLater(ErrorCode code) {
        if (errorCode == null) {
            errorCode = code;
        }
    }
}
