// Stand-in for the Pangle ads SDK (not served): the scene constants its callers name.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
