package app.ui;

import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.R;

/**
 * Kinds 0..6 set the segment length to 15 s, 30 s, 1, 2, 3, 4 or 5 minutes (saved in seconds) and
 * highlight the clicked button; the other buttons, the custom one included, turn white.
 */
public final class RecordTimeClickListener implements View.OnClickListener {
    /**
     * Indexed by kind; a kind outside 0..6 throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] SECONDS = {15, 30, 60, 120, 180, 240, 300};

    public final MainActivity activity;
    public final Button[] buttons;
    public final int kind;

    public RecordTimeClickListener(MainActivity activity, Button b15, Button b30, Button b60, Button b120,
                                   Button b180, Button b240, Button b300, Button custom, int kind) {
        this.activity = activity;
        this.buttons = new Button[]{b15, b30, b60, b120, b180, b240, b300, custom};
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Saved in seconds before the buttons are recolored; for example, kind 3 stores 120.
        activity.prefsEditor.putInt("record_time", SECONDS[kind]).apply();
        // Eight buttons and seven kinds, so the custom button at index 7 always turns white.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setBackgroundColor(ContextCompat.getColor(activity,
                    i == kind ? R.color.button_blue : R.color.white));
        }
    }
}
