/*
 * Keeps a window in sticky immersive full screen. Whenever the system reports the bars visible, it
 * sets the hiding flags on the decor view again.
 */
package ui;

import android.view.View;

/**
 * Hides the system bars again (sticky immersive, full screen) whenever they come back.
 */
public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final View decorView;

    public SystemUiVisibilityListener(View decorView) {
        this.decorView = decorView;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // A cleared FULLSCREEN bit means the bars were shown, for example by user interaction.
        // When the bit is still set, nothing is done.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            // In sticky immersive mode, a swipe only shows the bars for a moment and does not
            // clear these flags.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
