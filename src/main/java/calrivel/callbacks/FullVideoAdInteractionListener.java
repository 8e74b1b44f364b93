/*
 * Logs each playback event of a shown full-screen video ad. Once the ad closes, it hands control
 * back to the activity so the activity's ruler gets set up.
 */
package calrivel.callbacks;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.welrorel.apps.calverel.calrivel.CalriVelActivity;

import java.lang.ref.WeakReference;

public final class FullVideoAdInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    /**
     * This prefix joined with the listener name gives the log tag "CA AdLifeListener".
     */
    private static final String AD_AFFIX = "CA ";
    private static final String LIFE_LISTENER = "AdLifeListener";

    /**
     * Held weakly so this listener does not keep the screen alive; get returns null once the
     * screen has been collected.
     */
    public final WeakReference<Context> contextRef;

    public FullVideoAdInteractionListener(Context mContext) {
        this.contextRef = new WeakReference<>(mContext);
    }


    @Override
    public void onAdShow() {
        Log.d(AD_AFFIX + LIFE_LISTENER, "Callback --> FullVideoAd show");
    }

    @Override
    public void onAdVideoBarClick() {
        Log.d(AD_AFFIX + LIFE_LISTENER, "Callback --> FullVideoAd bar click");
    }

    @Override
    public void onAdClose() {
        Log.d(AD_AFFIX + LIFE_LISTENER, "Callback --> FullVideoAd close");
        Context context = contextRef.get();
        // A null (collected) context or a context of another type fails this check, and the ruler
        // is then left alone.
        if (context instanceof CalriVelActivity) {
            ((CalriVelActivity) context).setupRuler();
        }
    }

    @Override
    public void onVideoComplete() {
        Log.d(AD_AFFIX + LIFE_LISTENER, "Callback --> FullVideoAd complete");
    }

    @Override
    public void onSkippedVideo() {
        Log.d(AD_AFFIX + LIFE_LISTENER, "Callback --> FullVideoAd skipped");
    }
}
