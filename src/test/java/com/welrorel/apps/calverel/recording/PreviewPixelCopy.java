package com.welrorel.apps.calverel.recording;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.view.PixelCopy;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** PixelCopy for the photo test: a TextureView's surface yields a grey frame, as a live preview would. */
@Implements(PixelCopy.class)
public class PreviewPixelCopy {
    @Implementation
    protected static void request(Surface source, Rect srcRect, Bitmap dest,
                                  PixelCopy.OnPixelCopyFinishedListener listener, Handler handler) {
        // Fills the whole bitmap whatever the source or rect, and always reports success through
        // the caller's handler, so the listener runs only when that handler's looper runs.
        dest.eraseColor(Color.GRAY);
        handler.post(() -> listener.onPixelCopyFinished(PixelCopy.SUCCESS));
    }
}
