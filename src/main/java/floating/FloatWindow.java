/*
 * Shows an easyfloat FloatConfig's view through the WindowManager inherited from
 * FloatWindowHelper. show fills the shared layoutParams, reuses or inflates the config's view,
 * makes it draggable through TouchUtils, adds it and keeps the root in frameLayout. dismiss
 * removes the window from FloatRegistry by tag and from the screen. FileDeleteTask registers the
 * window only when show returns true.
 */
package floating;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.d_2;
import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.enums.ShowPattern;

import floatwindow.FloatWindowHelper;

/** A floating window: the config's layout added to the WindowManager above other apps. */
public final class FloatWindow extends FloatWindowHelper {
    public final Context context;
    public final FloatConfig config;

    public FloatWindow(Context context, FloatConfig config) {
        super(context);
        this.context = context;
        this.config = config;
    }

    /** Adds the window; false if it could not be added. */
    public boolean show() {
        WindowManager.LayoutParams params = layoutParams;
        // For CURRENT_ACTIVITY with a known current activity, the window becomes an application
        // panel tied to that activity's window token. Otherwise it is an overlay above other apps,
        // using TYPE_APPLICATION_OVERLAY on API 26 and later, where TYPE_PHONE is not allowed.
        if (config.showPattern == ShowPattern.CURRENT_ACTIVITY && d_2.currentActivity != null) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            params.token = d_2.currentActivity.getWindow().getDecorView().getWindowToken();
        } else {
            params.type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                    : WindowManager.LayoutParams.TYPE_PHONE;
        }
        params.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input stays with the window beneath. NO_LIMITS lets the window
        // extend past the screen edges.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = config.gravity;
        // Offsets count from the gravity's edges. For example, gravity RIGHT with x 20 places the
        // window 20 px from the right edge.
        params.x = config.offsetPair.getFirst();
        params.y = config.offsetPair.getSecond();
        try {
            View view = config.layoutView != null ? config.layoutView
                    : LayoutInflater.from(context).inflate(config.layoutId, null);
            // Drags change layoutParams, the same object passed to addView, so updateViewLayout
            // moves this window.
            view.setOnTouchListener((v, event) -> {
                touchUtils.handleTouch(v, v, event, windowManager, layoutParams);
                return true;
            });
            windowManager.addView(view, params);
            frameLayout = view;
        } catch (Exception e) {
            Log.e("FloatWindow", "show failed", e);
            return false;
        }
        // Runs only after the view is attached, and receives the added root.
        if (config.invokeView != null) {
            config.invokeView.invoke(frameLayout);
        }
        return true;
    }

    /** Removes the window with this tag (null: the untagged one). */
    public static void dismiss(String tag, boolean force) {
        // A null tag maps to "default", the same key FloatRegistry.find uses. The entry is removed
        // first, so a second dismiss finds nothing.
        FloatWindow window = FloatRegistry.floatWindows.remove(tag == null ? "default" : tag);
        if (window != null && window.frameLayout != null) {
            // removeViewImmediate detaches synchronously; clearing frameLayout makes getView
            // report the window as not shown.
            window.windowManager.removeViewImmediate(window.frameLayout);
            window.frameLayout = null;
        }
    }
}
