/*
 * On each touch-down, lets the floating window registered under tag take focus, then after 100 ms
 * on the main thread asks for the soft keyboard on editText.
 */
package app.touch

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import floating.FloatRegistry
import app.task.FragmentRunnable

class FocusTouchListener(val editText: EditText, val tag: String) :
    View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val floatWindow = FloatRegistry.find(tag)
            floatWindow?.apply {
                // Assignment replaces every other flag, including any that blocked focus.
                layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                windowManager.updateViewLayout(view, layoutParams)
            }
            Handler(Looper.getMainLooper()).postDelayed(FragmentRunnable(1, editText), 100)
        }
        // Not consumed, so the EditText still gets the touch.
        return false
    }
}
