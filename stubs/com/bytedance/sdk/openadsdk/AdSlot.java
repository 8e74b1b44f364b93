// Stand-in for the Pangle ads SDK (not served): an ad request, holding what its callers set.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public final String codeId;
    public final TTAdLoadType adLoadType;

    AdSlot(String codeId, TTAdLoadType adLoadType) {
        this.codeId = codeId;
        this.adLoadType = adLoadType;
    }

    public static class Builder {
        private String codeId;
        private TTAdLoadType adLoadType;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType adLoadType) {
            this.adLoadType = adLoadType;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(codeId, adLoadType);
        }
    }
}
