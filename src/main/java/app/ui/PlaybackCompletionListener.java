/*
 * Reacts to the end of media playback in one of two ways fixed by the constructor used. For
 * MainActivity it releases and clears the alert player; for SimplePlayerActivity it turns the
 * screen back to portrait. The player activity is held through a weak reference, so nothing
 * happens once it has been collected.
 */
package app.ui;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;

import com.welrorel.apps.calverel.MainActivity;
import com.welrorel.apps.calverel.play.SimplePlayerActivity;

import java.lang.ref.WeakReference;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object owner;

    public PlaybackCompletionListener(SimplePlayerActivity activity) {
        this.kind = 1;
        // The weak reference keeps this listener from holding the player activity alive after it
        // is gone.
        this.owner = new WeakReference<>(activity);
    }

    public PlaybackCompletionListener(MainActivity owner) {
        this.kind = 0;
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        Object owner = this.owner;

        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) owner;

                if (activity.alertPlayer != null) {
                    // Nulling the field after release shows later code that no alert player is
                    // active and prevents a second release.
                    activity.alertPlayer.release();
                    activity.alertPlayer = null;
                }
            } break;

            case 1: {
                Activity activity = ((WeakReference<SimplePlayerActivity>) owner).get();

                if (activity != null) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            } break;
        }
    }
}
