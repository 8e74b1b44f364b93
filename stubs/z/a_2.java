// Stand-in for a Glide bitmap sink, written from NetworkRequestHelper's override.
package z;

import android.graphics.Bitmap;

public interface a_2 {
    void putBitmap(Bitmap bitmap, a_2 pool);
}
