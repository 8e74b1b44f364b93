package app.location;

import android.content.Context;

import java.io.File;
import java.util.Vector;

/**
 * The SDK modules registered for statistics, and where the module keeps its files.
 */
public final class SdkRegistry {
    /**
     * Vector, so each add or read is synchronized on its own.
     */
    public static final Vector<SdkInfo> sdkList = new Vector<>();

    public static String resolveFile(Context context, String name) {
        return new File(context.getFilesDir(), name).getAbsolutePath();
    }
}
