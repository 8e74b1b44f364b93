// Stand-in for the Pangle ads SDK (not served): the ad loader; the SDK is absent, so every load fails.
package com.bytedance.sdk.openadsdk;

public class TTAdNative {
    public static final int ERROR_NO_SDK = -1;

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        listener.onError(ERROR_NO_SDK, "ad sdk unavailable: " + adSlot.codeId);
    }

    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeoutMs) {
        listener.onError(ERROR_NO_SDK, "ad sdk unavailable: " + adSlot.codeId);
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onSplashAdLoad(android.view.View adView);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }
}
