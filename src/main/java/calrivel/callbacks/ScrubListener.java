/*
 * Logs drags on the player's time bar. When a drag ends without being cancelled, it updates the
 * activity's time display and ruler to the new position.
 */
package calrivel.callbacks;

import android.util.Log;

import androidx.media3.ui.TimeBar;

import com.welrorel.apps.calverel.calrivel.CalriVelActivity;

public final class ScrubListener implements TimeBar.OnScrubListener {
    private static final String TAG = "SeekBar";

    public final CalriVelActivity activity;


    public ScrubListener(CalriVelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrubStart(TimeBar timeBar, long position) {
        Log.d(TAG, "Scrub start: " + position);
    }

    @Override
    public void onScrubMove(TimeBar timeBar, long position) {
        Log.d(TAG, "Scrub move: " + position);
    }

    @Override
    public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        Log.d(TAG, "Scrub stop: " + position);
        // A cancelled scrub leaves the display and ruler as they were.
        if (!canceled) {
            CalriVelActivity.updateTimeDisplay(activity);
            activity.ruler.refresh();
        }
    }
}
