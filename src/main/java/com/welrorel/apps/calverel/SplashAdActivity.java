/*
 * Loads one splash ad with a 3000 ms load timeout and races it against a handler fallback.
 * Whichever comes first (a load error, the fallback, or the end of the ad's display period) calls
 * openMain. The done flag then turns every later call into a no-op. When the ad view arrives, it
 * replaces the container's content and the fallback is re-armed for the display period.
 */
package com.welrorel.apps.calverel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Splash screen: shows the splash ad in splash_container while it lasts, then opens the main
 * screen; a failed or late ad goes straight on.
 */
public class SplashAdActivity extends AppCompatActivity implements TTAdNative.SplashAdListener {
    public static final String AD_CODE_ID = "splash";
    public static final int AD_TIMEOUT_MS = 3000;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable next = this::openMain;
    public FrameLayout container;
    public boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_ad);
        container = findViewById(R.id.splash_container);
        // The fallback is the load timeout plus 500 ms, 3500 ms in all, so a load that never calls
        // back still leaves this screen.
        handler.postDelayed(next, AD_TIMEOUT_MS + 500);
        AdSlot slot = new AdSlot.Builder().setCodeId(AD_CODE_ID).setAdLoadType(TTAdLoadType.LOAD).build();
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(slot, this, AD_TIMEOUT_MS);
    }

    @Override
    public void onError(int code, String message) {
        // Any load error skips the ad at once; if the fallback already ran, openMain's guard makes
        // this call do nothing.
        openMain();
    }

    @Override
    public void onSplashAdLoad(View adView) {
        // A late ad that arrives after the main screen was opened is never attached to the
        // finishing activity.
        if (done) {
            return;
        }
        container.removeAllViews();
        container.addView(adView);
        // Swaps the 3500 ms load fallback for a 3000 ms display period counted from now: the ad
        // stays up that long, then openMain runs.
        handler.removeCallbacks(next);
        handler.postDelayed(next, AD_TIMEOUT_MS);
    }

    public void openMain() {
        if (done) {
            return;
        }
        // Set before starting the next activity, so later calls from the handler or the ad
        // listener return early.
        done = true;
        handler.removeCallbacks(next);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending callback so openMain cannot run after the activity is destroyed by
        // other means.
        handler.removeCallbacks(next);
        super.onDestroy();
    }
}
