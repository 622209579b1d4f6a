// Plain stand-in for the Shanyan one-key login SDK's init step: there is no server to ask, so init
// succeeds at once and the flow waiting on it (processName) goes on.
package com.chuanglan.shanyan_sdk.tool;

import android.content.Context;
import android.os.SystemClock;

public class LoginTaskManager {
    public interface TimingCallback {
        void onInitStart(int processName);

        void onInitSuccess(int code, int processName, String result, String appId, boolean authResult, long elapsed, long startTime);

        void onInitFail(int code, int processName, String result, String appId, String detail, long elapsed, long startTime);
    }

    private static final LoginTaskManager instance = new LoginTaskManager();
    public TimingCallback callback;
    public String appKey;
    public Context context;

    public static LoginTaskManager getInstance() {
        return instance;
    }

    public void startInit(int processName, long uptime, long startTime) {
        callback.onInitStart(processName);
        callback.onInitSuccess(1000, processName, "初始化成功", appKey, true, SystemClock.uptimeMillis() - uptime, startTime);
    }

    public void requestPhoneInfo(int processName, long uptime, long startTime) {
        startInit(processName, uptime, startTime);
    }
}
