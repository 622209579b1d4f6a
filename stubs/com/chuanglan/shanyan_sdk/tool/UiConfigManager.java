// Plain stand-in for the Shanyan one-key login SDK's holder of the authorisation page config.
package com.chuanglan.shanyan_sdk.tool;

public class UiConfigManager {
    private static final UiConfigManager instance = new UiConfigManager();
    public ShanYanUIConfig uiConfig;

    public static UiConfigManager getInstance() {
        return instance;
    }

    public void applyConfigs(ShanYanUIConfig portrait, ShanYanUIConfig land, ShanYanUIConfig general) {
        uiConfig = general != null ? general : portrait != null ? portrait : land;
    }
}
