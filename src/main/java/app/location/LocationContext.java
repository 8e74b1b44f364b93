package app.location;

import android.content.Context;

/** The application context of the location module and its source key. */
public final class LocationContext {
    private static LocationContext instance;
    public final Object context;
    public Object sourceKey = "";

    private LocationContext(Context context) {
        // Holds the application context, not the caller's; the first caller's context serves every
        // later get().
        this.context = context.getApplicationContext();
    }

    public static synchronized LocationContext get(Context context) {
        if (instance == null) {
            instance = new LocationContext(context);
        }
        return instance;
    }
}
