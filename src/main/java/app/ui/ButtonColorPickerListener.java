package app.ui;

import android.util.Log;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.R;

/**
 * Saves the chosen segment length and resets the eight buttons so only button1 looks selected.
 */
public final class ButtonColorPickerListener implements NumberPicker.OnValueChangeListener {
    public final MainActivity activity;
    public final Button button1;
    public final Button button2;
    public final Button button3;
    public final Button button4;
    public final Button button5;
    public final Button button6;
    public final Button button7;
    public final Button button8;

    public ButtonColorPickerListener(MainActivity activity, Button button1, Button button2, Button button3, Button button4, Button button5, Button button6, Button button7, Button button8) {
        this.activity = activity;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int n2, int n3) {
        // Index 0 is the empty choice, so nothing is saved and the buttons keep their colours.
        if (n3 == 0) {
            Log.i(this.activity.logTag, "\u60a8\u5c1a\u672a\u9009\u62e9\u4efb\u4f55\u9009\u9879");
        } else {
            // picker index 1 maps to 6 minutes; stored in seconds
            int n4 = (n3 += 5) * 60;
            // n3 now holds minutes after the shift; index 1 logs 6 and stores 360.
            Log.i(this.activity.logTag, "\u60a8\u9009\u62e9\u7684\u662f\uff1a" + n3 + "\u5206\u949f");
            // record_time is read in seconds by the recording loop, which defaults it to 120.
            this.activity.prefsEditor.putInt("record_time", n4).apply();
            // The blue highlight moves to button1 whatever index was picked; the other seven are
            // set white.
            int n5 = ContextCompat.getColor(this.activity, R.color.button_blue);
            this.button1.setBackgroundColor(n5);
            n5 = ContextCompat.getColor(this.activity, R.color.white);
            this.button2.setBackgroundColor(n5);
            n5 = ContextCompat.getColor(this.activity, R.color.white);
            this.button3.setBackgroundColor(n5);
            n5 = ContextCompat.getColor(this.activity, R.color.white);
            this.button4.setBackgroundColor(n5);
            n5 = ContextCompat.getColor(this.activity, R.color.white);
            this.button5.setBackgroundColor(n5);
            n5 = ContextCompat.getColor(this.activity, R.color.white);
            this.button6.setBackgroundColor(n5);
            n5 = ContextCompat.getColor(this.activity, R.color.white);
            this.button7.setBackgroundColor(n5);
            n5 = ContextCompat.getColor(this.activity, R.color.white);
            this.button8.setBackgroundColor(n5);
        }
    }
}
