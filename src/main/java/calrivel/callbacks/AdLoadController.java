/*
 * Bridges an active/inactive signal to the screen's startup. An active signal goes straight to the
 * activity's ruler setup. An inactive one first requests a full-screen video ad through the
 * activity's ad loader, and that ad's listeners later call the same setup.
 */
package calrivel.callbacks;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.welrorel.apps.calverel.calrivel.CalriVelActivity;

import ruler.RulerTimeListener;
import network.StatusCallback;

public final class AdLoadController implements StatusCallback, RulerTimeListener {
    public final CalriVelActivity activity;

    public AdLoadController(CalriVelActivity activity) {
        this.activity = activity;
    }

    // When active the ruler is set up directly, otherwise a full-screen video ad is loaded first.
    @Override
    public void onActiveChanged(boolean active) {
        if (active) {
            activity.setupRuler();
        } else {
            // The slot carries only the activity's code id and the LOAD type.
            AdSlot adSlot = new AdSlot.Builder().setCodeId(activity.adCodeId).setAdLoadType(TTAdLoadType.LOAD).build();
            // Each request gets a fresh listener, so its stored-ad field starts empty for every
            // load.
            FullVideoAdLoadListener loadListener = new FullVideoAdLoadListener(activity);
            activity.adNative.loadFullScreenVideoAd(adSlot, loadListener);
        }
    }

}
