// Plain stand-in for the Pangle (CSJ) ad SDK's TTAdSdk: no ads are fetched or shown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    private static final TTAdManager manager = new TTAdManager();

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
