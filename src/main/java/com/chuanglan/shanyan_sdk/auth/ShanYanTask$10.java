package com.chuanglan.shanyan_sdk.auth;

import android.os.SystemClock;

import cn.com.chinatelecom.account.api.CtAuth;

import com.chuanglan.shanyan_sdk.SdkState;
import com.chuanglan.shanyan_sdk.tool.AuthCheckManager;
import com.chuanglan.shanyan_sdk.tool.AuthReporter;
import com.chuanglan.shanyan_sdk.tool.ErrorReporter;
import com.chuanglan.shanyan_sdk.tool.LoginTaskManager;
import com.chuanglan.shanyan_sdk.utils.DeviceInfoUtils;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.SpUtils;

/**
 * Init progress callback: initState goes to 1 on start, 2 on success and 0 on failure, and
 * processName picks which waiting flow continues.
 */
public class ShanYanTask$10 implements LoginTaskManager.TimingCallback {
    public final ShanYanTask controller;

    public ShanYanTask$10(ShanYanTask controller2) {
        this.controller = controller2;
        System.currentTimeMillis();
    }

    @Override
    public void onInitStart(int sdkType) {
        SdkState.initState.set(1);
    }

    @Override
    public void onInitSuccess(int initResult, int processName, String result, String initAppId, boolean authResult, long enend, long endTime) {
        // Telecom credentials come from preferences; empty defaults are passed on when nothing was
        // stored.
        String appId = SpUtils.getString(this.controller.context, "ctccAppid", "");
        String appKey = SpUtils.getString(this.controller.context, "ctccAppkey", "");
        // Any throwable from the telecom init is printed and swallowed, so the state still moves
        // to 2 and the waiting flow continues.
        try {
            boolean debug = SdkState.debugMode;
            CtAuth.getInstance().init(this.controller.context, appId, appKey, null);
            LogUtils.log("ProcessShanYanLogger", "CtAuth init");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        SdkState.initState.set(2);
        // Values 2 and 3 start pre-init, 11 starts authentication, and any other value notifies
        // the init listener and starts authentication only if one was queued.
        if (-1 != processName) {
            String appId2 = DeviceInfoUtils.getOperatorType(this.controller.context);
            if (processName != 2) {
                if (processName != 3) {
                    if (processName != 11) {
                        ShanYanTask.notifyInitResult(this.controller, initResult, result);
                        // getAndSet clears the queued request, so it starts at most once.
                        if (SdkState.pendingAuthentication.getAndSet(false)) {
                            AuthCheckManager.getInstance().startAuthentication(this.controller.executor, SystemClock.uptimeMillis(), System.currentTimeMillis());
                        }
                        AuthReporter.getInstance().report(initResult, appId2, processName, "1", "1", result, endTime + "", enend, enend, initResult + "", initAppId, true, authResult);
                    } else {
                        AuthCheckManager.getInstance().startAuthentication(this.controller.executor, SystemClock.uptimeMillis(), System.currentTimeMillis());
                        AuthReporter.getInstance().report(initResult, appId2, processName, "1", "1", result, endTime + "", enend, enend, initResult + "", initAppId, true, authResult);
                    }
                } else {
                    ErrorReporter.getInstance().startPreInit(processName, null, SystemClock.uptimeMillis(), System.currentTimeMillis());
                    AuthReporter.getInstance().report(initResult, appId2, processName, "1", "1", result, endTime + "", enend, enend, initResult + "", initAppId, true, authResult);
                }
            } else {
                ErrorReporter.getInstance().startPreInit(processName, null, SystemClock.uptimeMillis(), System.currentTimeMillis());
                AuthReporter.getInstance().report(initResult, appId2, processName, "1", "1", result, endTime + "", enend, enend, initResult + "", initAppId, true, authResult);
            }
            // Cleared only on this path; a -1 callback leaves initRunning as it was.
            SdkState.initRunning.set(false);
            LogUtils.log("ProcessShanYanLogger", "InitSuccessEnd code", initResult, "processName", processName, "result", result);
            return;
        }
        // processName -1 only notifies the init listener
        ShanYanTask.notifyInitResult(this.controller, initResult, result);
    }

    @Override
    public void onInitFail(int initResult, int processName, String result, String initAppId, String dataTime, long enend, long endTime) {
        String appId = DeviceInfoUtils.getOperatorType(this.controller.context);
        // Reset before dispatch so a retry sees init as not done.
        SdkState.initState.set(0);
        // The failure goes to whichever flow waited on init: 2 phone info, 3 open-login, 11
        // authentication, any other value the init listener.
        if (processName != 2) {
            if (processName != 3) {
                if (processName != 11) {
                    ShanYanTask.notifyInitResult(this.controller, initResult, result);
                    // A queued authentication fails with the init error and is reported as process
                    // 11.
                    if (SdkState.pendingAuthentication.getAndSet(false)) {
                        SdkState.authenticationRunning.set(false);
                        ShanYanTask.notifyAuthFailure(this.controller, initResult, result);
                        AuthReporter.getInstance().report(initResult, appId, 11, "1", "0", result, endTime + "", enend, enend, initAppId, dataTime, true, false);
                    } else {
                        AuthReporter.getInstance().report(initResult, appId, processName, "1", "0", result, endTime + "", enend, enend, initAppId, dataTime, true, true);
                    }
                } else {
                    SdkState.authenticationRunning.set(false);
                    ShanYanTask.notifyAuthFailure(this.controller, initResult, result);
                    AuthReporter.getInstance().report(initResult, appId, processName, "1", "0", result, endTime + "", enend, enend, initAppId, dataTime, true, false);
                }
            } else {
                SdkState.pendingOpenLoginAuth.set(false);
                SdkState.requestRunning.set(false);
                this.controller.finishOpenLoginAuth(initResult, appId, processName, "1", "0", result, endTime + "", enend, enend, initAppId, dataTime, true, false);
            }
        } else {
            SdkState.requestRunning.set(false);
            this.controller.notifyPhoneInfoResult(initResult, appId, processName, "1", "0", result, endTime + "", enend, enend, initAppId, dataTime, true, true);
            // An open-login request queued behind phone info fails with the same result and is
            // reported as process 3.
            if (SdkState.pendingOpenLoginAuth.getAndSet(false)) {
                this.controller.finishOpenLoginAuth(initResult, appId, 3, "1", "0", result, endTime + "", enend, enend, initAppId, dataTime, true, false);
            }
        }
        // Cleared on every failure path, unlike success, where -1 returns without clearing.
        SdkState.initRunning.set(false);
        LogUtils.log("ProcessShanYanLogger", "InitFailEnd processName", processName, "code", initResult, "_result", result);
    }
}
