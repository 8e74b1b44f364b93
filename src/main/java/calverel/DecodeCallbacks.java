package calverel;

import android.graphics.Bitmap;

import pool.BitmapCallback;

/** Callbacks of a bitmap decode: hand over a decoded bitmap, raise the stream's mark limit to its buffer size. */
public interface DecodeCallbacks {
    void deliverBitmap(Bitmap decodedBitmap, BitmapCallback callback);

    /**
     * Needed before a reset when reading may go past the original mark limit.
     */
    void fixMarkLimit();
}
