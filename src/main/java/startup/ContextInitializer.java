package startup;

import android.content.Context;

import com.amap.api.services.core.AMapException;

/**
 * The search module's object made along with the location client; it keeps the caller's
 * application context.
 */
public final class ContextInitializer {
    public final Context context;

    public ContextInitializer(Context context) throws AMapException {
        // Null is rejected with AMapException, not a NullPointerException.
        if (context == null) {
            throw new AMapException("context is null");
        }
        // Keeps the application context so no activity is held.
        this.context = context.getApplicationContext();
    }
}
