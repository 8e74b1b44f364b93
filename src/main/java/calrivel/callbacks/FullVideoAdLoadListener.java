/*
 * Receives the outcome of one full-screen video ad request and shows the ad. Either load callback
 * keeps the first ad it sees in fullScreenAd and wires up that ad's interaction and download
 * listeners. The no-argument cached callback then shows the stored ad and clears the field. A
 * failed load falls back to setting up the activity's ruler, so the screen proceeds without an ad.
 */
package calrivel.callbacks;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.location.NetworkRequestHelper;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.welrorel.apps.calverel.calrivel.CalriVelActivity;

import java.lang.ref.WeakReference;

public final class FullVideoAdLoadListener implements TTAdNative.FullScreenVideoAdListener {
    private static final String AD_AFFIX = "CA ";
    private static final String LOAD_LISTENER = "AdLoadListener";
    private static final String CUSTOMIZED_SCENES = "scenes_test";

    /**
     * Only onError reads this weak reference; showing the ad and building its interaction listener
     * use the strong field below.
     */
    public final WeakReference<Activity> activityRef;
    public final Activity activity;
    /**
     * Holds at most one ad between a load callback and the show; null means no ad is stored or the
     * stored one was already shown.
     */
    public TTFullScreenVideoAd fullScreenAd;

    public FullVideoAdLoadListener(Activity mActivity) {
        this.activityRef = new WeakReference<>(mActivity);
        this.activity = mActivity;
    }

    @Override
    public void onError(int code, String message) {
        Log.e(AD_AFFIX + LOAD_LISTENER, "Callback --> onError: " + code + ", " + message);
        Context context = activityRef.get();
        if (context instanceof CalriVelActivity) {
            ((CalriVelActivity) context).setupRuler();
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        Log.i(AD_AFFIX + LOAD_LISTENER, "Callback --> onFullScreenVideoAdLoad");
        // Both this and the one-argument cached callback may arrive for the same ad; the null
        // check keeps the first one and ignores the second.
        if (fullScreenAd == null) {
            fullScreenAd = ad;
            fullScreenAd.setFullScreenVideoAdInteractionListener(new FullVideoAdInteractionListener(activity));
            fullScreenAd.setDownloadListener(new NetworkRequestHelper());
        }
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        Log.i(AD_AFFIX + LOAD_LISTENER, "Callback --> onFullScreenVideoCached");
        if (fullScreenAd == null) {
            fullScreenAd = ad;
            fullScreenAd.setFullScreenVideoAdInteractionListener(new FullVideoAdInteractionListener(activity));
            fullScreenAd.setDownloadListener(new NetworkRequestHelper());
        }
    }

    /**
     * @noinspection deprecation
     */
    @Override
    public void onFullScreenVideoCached() {
        // The ad is shown under the customized scene with the "scenes_test" name.
        TTAdConstant.RitScenes scenes = TTAdConstant.RitScenes.CUSTOMIZE_SCENES;
        if (fullScreenAd != null) {
            fullScreenAd.showFullScreenVideoAd(activity, scenes, CUSTOMIZED_SCENES);
            // Cleared after showing, so a repeated no-argument callback does not show the same ad
            // again.
            fullScreenAd = null;
        }
    }
}
