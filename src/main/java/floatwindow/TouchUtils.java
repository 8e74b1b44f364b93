package floatwindow;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/** Drags a floating window with the finger. */
public final class TouchUtils {
    private float lastX;
    private float lastY;

    public void handleTouch(View view, View parent, MotionEvent event, WindowManager windowManager,
                            WindowManager.LayoutParams params) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-based, so they do not shift as the window itself
                // moves.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE: {
                // Example: raw X moving from 100 to 112.7 gives dx 12 for this event.
                int dx = (int) (event.getRawX() - lastX);
                int dy = (int) (event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                // x and y count from the gravity's edges, so a window at the right or bottom moves the other way.
                int gravity = Gravity.getAbsoluteGravity(params.gravity, parent.getLayoutDirection());
                params.x += (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? -dx : dx;
                params.y += (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM ? -dy : dy;
                // Only ACTION_MOVE changes the window; up and cancel leave it where it is.
                windowManager.updateViewLayout(view, params);
                break;
            }
            default:
                break;
        }
    }
}
