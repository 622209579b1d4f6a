// Plain stand-in for the Shanyan one-key login SDK's result reporter: it reports nothing.
package com.chuanglan.shanyan_sdk.tool;

import android.content.Context;

import com.chuanglan.shanyan_sdk.utils.ActivityLifecycleMonitor;

public class AuthReporter {
    private static final AuthReporter instance = new AuthReporter();
    public Context context;
    public String appKey;
    public ActivityLifecycleMonitor.LifecycleListener lifecycleListener;

    public static AuthReporter getInstance() {
        return instance;
    }

    public void report(int code, String operator, int processName, String step, String success, String result, String startTime,
                       long elapsed, long total, String monitorCode, String method, boolean isPrivate, boolean listenerStates) {
    }

    public void reportResult(int code, String operator, int processName, String step, String success, String result, String startTime,
                             long elapsed, long total, String monitorCode, String method, boolean isPrivate, boolean listenerStates) {
    }
}
