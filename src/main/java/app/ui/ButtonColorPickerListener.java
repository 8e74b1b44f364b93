/*
 * Turns a NumberPicker choice into a stored segment length and a button highlight. Index 0 counts
 * as no choice and is only logged. Any other index is shifted by five, converted to seconds and
 * written under record_time, which DialogActionListener and RecordingTask later read with a
 * default of 120. The eight buttons are passed in once through the constructor and recoloured on
 * every non-zero change.
 */
package app.ui;

import android.util.Log;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.R;

/**
 * Saves the chosen segment length and resets the eight buttons so only customButton looks selected.
 */
public final class ButtonColorPickerListener implements NumberPicker.OnValueChangeListener {
    /**
     * Used for its log tag, its preference editor and as the Context for colour lookups.
     */
    public final MainActivity activity;
    public final Button customButton;
    public final Button button15s;
    public final Button button30s;
    public final Button button60s;
    public final Button button120s;
    public final Button button180s;
    public final Button button240s;
    public final Button button300s;

    /**
     * All eight buttons must be non-null, because every non-zero change recolours each of them.
     */
    public ButtonColorPickerListener(MainActivity activity, Button customButton, Button button15s, Button button30s, Button button60s, Button button120s, Button button180s, Button button240s, Button button300s) {
        this.activity = activity;
        this.customButton = customButton;
        this.button15s = button15s;
        this.button30s = button30s;
        this.button60s = button60s;
        this.button120s = button120s;
        this.button180s = button180s;
        this.button240s = button240s;
        this.button300s = button300s;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        // Index 0 stores nothing and leaves the buttons as they are, so the previous record_time
        // stays in force.
        if (newVal == 0) {
            Log.i(this.activity.logTag, "\u60a8\u5c1a\u672a\u9009\u62e9\u4efb\u4f55\u9009\u9879");
        } else {
            // picker index 1 maps to 6 minutes; stored in seconds
            int recordSeconds = (newVal += 5) * 60;
            // newVal now holds minutes after the shift; index 1 logs 6 and stores 360.
            Log.i(this.activity.logTag, "\u60a8\u9009\u62e9\u7684\u662f\uff1a" + newVal + "\u5206\u949f");
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background; for example, index 3 becomes 8 minutes and stores 480.
            this.activity.prefsEditor.putInt("record_time", recordSeconds).apply();
            // The blue highlight moves to customButton whatever index was picked; the other seven are
            // set white.
            int buttonColor = ContextCompat.getColor(this.activity, R.color.button_blue);
            this.customButton.setBackgroundColor(buttonColor);
            // Each white lookup returns the same colour, so the seven buttons below all end up
            // with one value.
            buttonColor = ContextCompat.getColor(this.activity, R.color.white);
            this.button15s.setBackgroundColor(buttonColor);
            buttonColor = ContextCompat.getColor(this.activity, R.color.white);
            this.button30s.setBackgroundColor(buttonColor);
            buttonColor = ContextCompat.getColor(this.activity, R.color.white);
            this.button60s.setBackgroundColor(buttonColor);
            buttonColor = ContextCompat.getColor(this.activity, R.color.white);
            this.button120s.setBackgroundColor(buttonColor);
            buttonColor = ContextCompat.getColor(this.activity, R.color.white);
            this.button180s.setBackgroundColor(buttonColor);
            buttonColor = ContextCompat.getColor(this.activity, R.color.white);
            this.button240s.setBackgroundColor(buttonColor);
            buttonColor = ContextCompat.getColor(this.activity, R.color.white);
            this.button300s.setBackgroundColor(buttonColor);
        }
    }
}
