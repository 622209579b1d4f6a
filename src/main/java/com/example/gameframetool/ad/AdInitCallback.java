/*
 * Init callback type for TTAdSdk; neither its success handler nor its fail handler acts on the
 * outcome.
 */
package com.example.gameframetool.ad;

import com.bytedance.sdk.openadsdk.TTAdSdk;

//穿山甲的初始化回调
public class AdInitCallback implements TTAdSdk.InitCallback {
    public AdInitCallback(AdTool adTool) {
    }

    @Override
    public void success() {

    }

    @Override
    public void fail(int code, String msg) {

    }
}
