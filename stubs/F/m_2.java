// Stand-in for a Glide bitmap pool, written from NetworkRequestHelper's overrides.
package F;

import android.graphics.Bitmap;

public interface m_2 {
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    Bitmap createScaledBitmap(int width, int height, Bitmap.Config config);

    void recycleBitmap(Bitmap bitmap);

    void clearAll();

    void trimMemory(int level);
}
