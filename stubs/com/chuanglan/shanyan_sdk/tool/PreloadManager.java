// Plain stand-in for the Shanyan one-key login SDK's login with a stored access code: it logs in
// as AuthnTaskHelper does.
package com.chuanglan.shanyan_sdk.tool;

import android.content.Context;

public class PreloadManager {
    private static final PreloadManager instance = new PreloadManager();
    public Context context;
    public String appKey;

    public static PreloadManager getInstance() {
        return instance;
    }

    public void loginWithAccessCode(String number, String accessCode, String gwAuth, boolean sdkReady, long uptime, long startTime) {
        AuthnTaskHelper.getInstance().oneKeyLogin(number);
    }
}
