package app.location;

import android.content.Context;

public final class ContextUtil {
    /** Loads the stored privacy state once, as the client does before its checks. */
    public static void loadSettings(Context context) {
        // Check and set under the ConfigUtil.class lock, so concurrent callers load only once; if
        // loading throws, the next call retries.
        synchronized (ConfigUtil.class) {
            if (!ConfigUtil.initialized) {
                ConfigUtil.loadPrivacyState(context);
                ConfigUtil.initialized = true;
            }
        }
    }

    /** Fills the app identity cache (package and version names). */
    public static void initialize(Context context) {
        ConfigUtil.getPackageName(context);
        ConfigUtil.getVersionName(context);
    }
}
