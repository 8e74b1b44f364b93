package player;

import com.welrorel.apps.calverel.play.SimplePlayerActivity;

/** Holds the player screen it presents to. */
public final class PlayerPresenter {
    public final SimplePlayerActivity activity;

    public PlayerPresenter(SimplePlayerActivity activity) {
        this.activity = activity;
    }
}
