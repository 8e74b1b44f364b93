// Stand-in for the Pangle ads SDK (not served): how an ad is fetched.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    UNKNOWN, PRELOAD, LOAD
}
