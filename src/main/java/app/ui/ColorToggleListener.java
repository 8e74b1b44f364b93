/*
 * Click handler for three on/off display settings kept as boolean fields on MainActivity. Each
 * click inverts the selected field, then paints the button blue when the new value is on and white
 * when it is off. It then writes the same value to shared preferences under a key named after the
 * setting. Because the color is chosen from the flag after it is flipped, button color, field and
 * stored value agree after every click.
 */
package app.ui;

import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.R;

public final class ColorToggleListener implements View.OnClickListener {
    /**
     * Selects the setting: 0 is showTime, 1 is showSpeed, and any other value, including
     * negatives, is showPosition.
     */
    public final int mode;
    public final MainActivity activity;
    public final Button button;

    public ColorToggleListener(MainActivity activity, Button button, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                boolean showTime = activity.showTime;
                activity.showTime = !showTime;
                if (activity.showTime) {
                    button.setBackgroundColor(ContextCompat.getColor(activity, R.color.button_blue));
                } else {
                    button.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                }
                // apply() writes in the background and returns at once, so the activity field
                // already holds the new value before the preference reaches disk.
                activity.prefsEditor.putBoolean("show_time", activity.showTime).apply();
                break;
            case 1:
                MainActivity activity1 = activity;
                boolean showSpeed = activity1.showSpeed;
                activity1.showSpeed = !showSpeed;
                if (activity1.showSpeed) {
                    button.setBackgroundColor(ContextCompat.getColor(activity1, R.color.button_blue));
                } else {
                    button.setBackgroundColor(ContextCompat.getColor(activity1, R.color.white));
                }
                activity1.prefsEditor.putBoolean("show_speed", activity1.showSpeed).apply();
                break;
            default:
                MainActivity activity2 = activity;
                boolean showPosition = activity2.showPosition;
                activity2.showPosition = !showPosition;
                if (activity2.showPosition) {
                    button.setBackgroundColor(ContextCompat.getColor(activity2, R.color.button_blue));
                } else {
                    button.setBackgroundColor(ContextCompat.getColor(activity2, R.color.white));
                }
                activity2.prefsEditor.putBoolean("show_position", activity2.showPosition).apply();
                break;
        }
    }
}
