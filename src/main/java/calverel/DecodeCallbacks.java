package calverel;

import android.graphics.Bitmap;

import pool.BitmapCallback;

/** Callbacks of a bitmap decode: hand over a decoded bitmap, reset the stream's mark. */
public interface PayListener {
    void deliverBitmap(Bitmap obtainBitmap, BitmapCallback callback);

    void resetPosition();
}
