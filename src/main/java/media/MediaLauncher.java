package media;

import android.app.Activity;

import com.welrorel.apps.calverel.play.SimplePlayerActivity;

/** Plays a file on the player screen. */
public final class MediaLauncher {
    /**
     * The activity must be a SimplePlayerActivity, or this throws ClassCastException.
     */
    public static void open(String path, Activity activity) {
        ((SimplePlayerActivity) activity).playFile(path);
    }
}
