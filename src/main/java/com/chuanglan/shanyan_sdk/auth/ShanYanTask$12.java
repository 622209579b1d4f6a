package com.chuanglan.shanyan_sdk.auth;

import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.SdkState;
import com.chuanglan.shanyan_sdk.tool.AuthReporter;
import com.chuanglan.shanyan_sdk.tool.AuthnTaskHelper;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.SpUtils;

public class ShanYanTask$12 implements AuthnTaskHelper.LoginCallback {
    public final ShanYanTask controller;

    public ShanYanTask$12(ShanYanTask controller2) {
        this.controller = controller2;
    }

    @Override
    public void onLoginStart() {
    }

    /**
     * With one-key login started, the result is reported as process 4. Otherwise 1022 is only
     * reported, and other codes finish the open-login flow as process 3.
     */
    @Override
    public void onLoginSuccess(int loginResultCode, String uuid, String uuidResultMsg, String md5, long create, long elapsedTime, long authenticateResultTimestamp) {
        SdkState.requestRunning.set(false);
        SpUtils.putBoolean(this.controller.context, "preResult", true);
        long enend;
        int processType;
        if (SdkState.oneKeyLoginStarted) {
            processType = 4;
            enend = SystemClock.uptimeMillis() - SdkState.loginStartUptime;
            String cacheSuccess = uuidResultMsg;
            String code = "2";
            // 1022 is reported with step "2" and no listener call; other codes notify the listener
            // and report step "4".
            if (loginResultCode != 1022) {
                code = "4";
                cacheSuccess = "一键登录成功";
                ShanYanTask.notifyOneKeyLoginResult(this.controller, loginResultCode, uuidResultMsg);
            }
            AuthReporter.getInstance().report(loginResultCode, uuid, 4, code, "1", cacheSuccess, SdkState.loginStartTime + "", enend, SystemClock.uptimeMillis() - SdkState.authPageUptime, loginResultCode + "", cacheSuccess, false, false);
        } else if (loginResultCode == 1022) {
            processType = 3;
            enend = SystemClock.uptimeMillis() - create;
            AuthReporter.getInstance().report(loginResultCode, uuid, 3, "2", "1", uuidResultMsg, authenticateResultTimestamp + "", enend, SystemClock.uptimeMillis() - elapsedTime, loginResultCode + "", uuidResultMsg, false, false);
        } else {
            processType = 3;
            this.controller.finishOpenLoginAuth(loginResultCode, uuid, 3, "3", "1", uuidResultMsg, authenticateResultTimestamp + "", SystemClock.uptimeMillis() - create, SystemClock.uptimeMillis() - elapsedTime, loginResultCode + "", "拉起授权页成功", false, false);
        }
        LogUtils.log("ProcessShanYanLogger", "LoginSuccessEnd code", loginResultCode, "processName", processType, "result", uuidResultMsg);
    }

    @Override
    public void onLoginFail(int loginResultCode, String uuid, String uuidResultMsg, int processName, String md5, String create, long loginStartTimestamp, long authorizePageShowTimestamp, long elapsedTime) {
        long sdkFinalResultTime;
        int processType;
        SdkState.requestRunning.set(false);
        // 1031 always ends the open-login flow, even after one-key login has started.
        if (loginResultCode == 1031) {
            processType = 3;
            this.controller.finishOpenLoginAuth(loginResultCode, uuid, 3, "3", "0", uuidResultMsg, elapsedTime + "", SystemClock.uptimeMillis() - loginStartTimestamp, SystemClock.uptimeMillis() - authorizePageShowTimestamp, md5, create, false, false);
        } else if (SdkState.oneKeyLoginStarted) {
            sdkFinalResultTime = SystemClock.uptimeMillis() - SdkState.loginStartUptime;
            int type = 4;
            // 1011 reports type 0 with zero duration, 1023 reports type 2, and all others type 4.
            if (loginResultCode == 1011) {
                sdkFinalResultTime = 0;
                type = 0;
            } else if (loginResultCode == 1023) {
                type = 2;
            }
            processType = 4;
            ShanYanTask.notifyOneKeyLoginResult(this.controller, loginResultCode, uuidResultMsg);
            AuthReporter.getInstance().report(loginResultCode, uuid, 4, type + "", "0", uuidResultMsg, SdkState.loginStartTime + "", sdkFinalResultTime, SystemClock.uptimeMillis() - SdkState.authPageUptime, md5, create, false, false);
        } else {
            // Set before finishing open-login; 1023 is reported as type 2 and other codes as 3.
            SdkState.loginFailed.set(true);
            int openType = 3;
            if (loginResultCode == 1023) {
                openType = 2;
            }
            processType = 3;
            this.controller.finishOpenLoginAuth(loginResultCode, uuid, 3, openType + "", "0", uuidResultMsg, elapsedTime + "", SystemClock.uptimeMillis() - loginStartTimestamp, SystemClock.uptimeMillis() - authorizePageShowTimestamp, md5, create, false, false);
        }
        LogUtils.log("ProcessShanYanLogger", "LoginFailEnd code", loginResultCode, "processName", processType, "result", uuidResultMsg);
    }
}
