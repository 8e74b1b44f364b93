package permission;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Whether the app may draw overlay windows (always true below API 23).
 */
public final class OverlayPermission {
    private OverlayPermission() {
    }

    public static boolean isGranted(Context context) {
        // canDrawOverlays exists only from API 23; the short-circuit keeps it from running
        // earlier.
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }
}
