package app.location;

import android.content.Context;

public final class SdkUtil {
    /** Records the application context for the module's runtime. */
    public static void init(Context context) {
        if (context != null) {
            // Keeps the application context, not the caller's; a null context leaves any earlier
            // one in place.
            RuntimeEnvironment.appContext = context.getApplicationContext();
        }
    }
}
