package floatwindow;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/** What a floating window is in the WindowManager: its root view (frameLayout), its layout and dragging. */
public abstract class FloatWindowHelper {
    public final WindowManager windowManager;
    /**
     * The same params object is added in show and changed by drags, so moves act on the live
     * window.
     */
    public final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    public final TouchUtils touchUtils = new TouchUtils();
    /**
     * Null until show adds the view, and null again after dismiss.
     */
    public View frameLayout;

    protected FloatWindowHelper(Context context) {
        // Each window uses the WindowManager of the context it was built with.
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public WindowManager windowManager() {
        return windowManager;
    }

    public WindowManager.LayoutParams layoutParams() {
        return layoutParams;
    }

    /** The root view added to the WindowManager, null when not shown. */
    public View getView() {
        return frameLayout;
    }
}
