package pool;

import android.graphics.Bitmap;

/** Receives a bitmap that is no longer needed. */
public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
