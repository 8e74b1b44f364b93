/*
 * Closes the floating window on click; UserRequestHandler attaches it to the floating widget's
 * close button.
 */
package app.ui;

import android.view.View;

import floating.FloatWindow;

public final class DefaultClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        FloatWindow.dismiss(null, false);
    }
}
