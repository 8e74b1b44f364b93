package app.report;

import android.content.Context;

/**
 * A cache directory by name under the context's cache dir.
 */
public final class CacheDirGetter {
    public final Context context;
    public final String dirName;

    /**
     * Only stores the two values; no directory is created here.
     */
    public CacheDirGetter(Context context, String dirName) {
        this.context = context;
        this.dirName = dirName;
    }
}
