// Plain stand-in for the Pangle ad SDK's TTCustomController (what the app's AdCustomController overrides).
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseLocation();
}
