package app.location;

import android.content.Context;

/**
 * The module's runtime: its application context; status is 1 once prepared with a context.
 */
public final class RuntimeEnvironment {
    public static int status;
    public static Context appContext;

    /**
     * Without an appContext, status stays as it was; SdkUtil.init sets the context.
     */
    public static void prepare() {
        if (appContext != null) {
            status = 1;
        }
    }
}
