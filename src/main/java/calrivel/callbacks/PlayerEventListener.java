/*
 * Reacts to the media player's events for the activity. It picks the screen orientation from the
 * video's shape and logs item transitions and play intent. Whenever playback becomes ready or the
 * position jumps, it updates the activity's time display and then refreshes the ruler, so both
 * match the new position.
 */
package calrivel.callbacks;

import android.content.pm.ActivityInfo;
import android.util.Log;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

import com.welrorel.apps.calverel.calrivel.CalriVelActivity;

public final class PlayerEventListener implements Player.Listener {
    private static final String TAG = "ExoPlayer";

    public final CalriVelActivity activity;

    public PlayerEventListener(CalriVelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        int width = videoSize.width;
        int height = videoSize.height;

        // Only a strictly wider-than-tall video goes landscape. For example, 1920x1080 gives
        // landscape, while 1080x1920, a square 1080x1080 and a 0x0 size all give portrait.
        if (width > height) {
            activity.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        if (mediaItem != null) {

            CharSequence title = mediaItem.mediaMetadata.title;
            if (title != null) {
                Log.d(TAG, "Media item transition: " + title.toString());
            }
            // There is no default branch, so a reason outside these four is not logged.
            switch (reason) {
                case Player.MEDIA_ITEM_TRANSITION_REASON_AUTO:
                    Log.d(TAG, "Reason: Auto transition to next media item");
                    break;
                case Player.MEDIA_ITEM_TRANSITION_REASON_SEEK:
                    Log.d(TAG, "Reason: Seek operation");
                    break;
                case Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT:
                    Log.d(TAG, "Reason: Repeat mode triggered transition");
                    break;
                case Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED:
                    Log.d(TAG, "Reason: Playlist changed");
                    break;
            }
        } else {
            Log.d(TAG, "No media item available");
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {

        // Only READY and BUFFERING are handled; IDLE and ENDED do nothing here.
        switch (state) {
            case Player.STATE_READY:
                // The display is updated before the ruler refresh, the same order used after a
                // position jump and after a finished scrub.
                CalriVelActivity.updateTimeDisplay(activity);
                activity.ruler.refresh();
                break;
            case Player.STATE_BUFFERING:
                Log.d(TAG, "Playback state: BUFFERING");
                break;
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {

    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Log.d(TAG, "Position discontinuity: oldPosition=" + oldPosition +
                ", newPosition=" + newPosition + ", reason=" + reason);
        // Seeks and other jumps refresh here too, because the position can change while the state
        // stays READY.
        CalriVelActivity.updateTimeDisplay(activity);
        activity.ruler.refresh();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        if (playWhenReady) {
            Log.d(TAG, "Player is ready to play");
        } else {
            Log.d(TAG, "Player is paused or not ready to play");
        }
    }
}
