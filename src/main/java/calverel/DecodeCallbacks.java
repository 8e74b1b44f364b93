package calverel;

import android.graphics.Bitmap;

import pool.BitmapCallback;

/** Callbacks of a bitmap decode: hand over a decoded bitmap, reset the stream's mark. */
public interface DecodeCallbacks {
    void deliverBitmap(Bitmap decodedBitmap, BitmapCallback callback);

    void resetPosition();
}
