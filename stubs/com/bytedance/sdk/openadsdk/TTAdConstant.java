// Plain stand-in for the Pangle ad SDK's TTAdConstant (the constants the app passes).
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public static final int DOWNLOAD_TYPE_POPUP = 1;
    public static final int VERTICAL = 1;
}
