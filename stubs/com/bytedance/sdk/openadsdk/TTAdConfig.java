// Plain stand-in for the Pangle ad SDK's TTAdConfig: holds the app id and the privacy controller it is given.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public String appId;
    public TTCustomController customController;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder customController(TTCustomController controller) {
            config.customController = controller;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
