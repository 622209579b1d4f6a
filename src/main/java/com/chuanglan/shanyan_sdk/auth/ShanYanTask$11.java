package com.chuanglan.shanyan_sdk.auth;

import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.SdkState;
import com.chuanglan.shanyan_sdk.tool.AuthReporter;
import com.chuanglan.shanyan_sdk.tool.AuthnTaskHelper;
import com.chuanglan.shanyan_sdk.tool.ErrorReporter;
import com.chuanglan.shanyan_sdk.tool.PreloadManager;
import com.chuanglan.shanyan_sdk.utils.DeviceInfoUtils;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.SpUtils;
import com.chuanglan.shanyan_sdk.utils.StateResetUtils;

/**
 * Pre-init callbacks: on success the SIM identity is stored, and on failure a retry deadline is
 * stored.
 */
public class ShanYanTask$11 implements ErrorReporter.PreInitCallback {
    public final ShanYanTask controller;

    public ShanYanTask$11(ShanYanTask controller2) {
        this.controller = controller2;
    }

    @Override
    public void onPreInitStart() {
    }

    @Override
    public void onPreInitSuccess(int preResultCode, String operatorType, String operatorInfo, String preInitAppID, String number, int processName, long elapsedTime, long cacheStartTimestamp, long cacheEndTimestamp, boolean errorReport, String cacheSuccess) {
        SpUtils.putBoolean(this.controller.context, "preInitStatus", true);
        long enend = SystemClock.uptimeMillis() - cacheStartTimestamp;
        SpUtils.putBoolean(this.controller.context, "preResult", true);
        // SIM serial and operator are saved next to the success flags.
        SpUtils.putString(this.controller.context, "SIMSerial", DeviceInfoUtils.getSimSerial(this.controller.context));
        SpUtils.putString(this.controller.context, "SIMOperator", DeviceInfoUtils.getSimOperator(this.controller.context));
        // processName 3 goes straight to login, 4 logs in with a stored access code, and others
        // return phone info, logging in only if open-login was queued.
        if (processName == 3) {
            SdkState.pendingOpenLoginAuth.set(false);
            StateResetUtils.reset();
            AuthnTaskHelper.getInstance().startLogin(this.controller.executor, this.controller.sdkReady, number, cacheStartTimestamp, cacheEndTimestamp);
            // processName is always 3 here, so the report is skipped only when cacheSuccess is
            // "cache".
            if (!"cache".equals(cacheSuccess) || 3 != processName) {
                AuthReporter.getInstance().report(preResultCode, operatorType, processName, "2", "1", operatorInfo, cacheEndTimestamp + "", elapsedTime, enend, preResultCode + "", cacheSuccess, false, errorReport);
            }
        } else if (processName != 4) {
            // getAndSet clears the queued open-login so login starts once; without one the request
            // ends here.
            if (SdkState.pendingOpenLoginAuth.getAndSet(false)) {
                StateResetUtils.reset();
                AuthnTaskHelper.getInstance().startLogin(this.controller.executor, this.controller.sdkReady, number, cacheStartTimestamp, cacheEndTimestamp);
            } else {
                SdkState.requestRunning.set(false);
            }
            this.controller.notifyPhoneInfoResult(preResultCode, operatorType, processName, "2", "1", operatorInfo, cacheEndTimestamp + "", elapsedTime, enend, preResultCode + "", cacheSuccess, false, errorReport);
        } else {
            String accessCode = "";
            String gwAuth = "";
            // CTCC reads an access code and gwAuth; other operators read only the cucc access
            // code, and gwAuth stays empty.
            if ("CTCC".equals(operatorType)) {
                accessCode = SpUtils.getString(this.controller.context, "ctcc_accessCode", "");
                gwAuth = SpUtils.getString(this.controller.context, "ctcc_gwAuth", "");
            } else {
                accessCode = SpUtils.getString(this.controller.context, "cucc_accessCode", "");
            }
            AuthReporter.getInstance().report(preResultCode, operatorType, processName, "2", "1", operatorInfo, cacheEndTimestamp + "", elapsedTime, enend, preResultCode + "", cacheSuccess, false, errorReport);
            PreloadManager.getInstance().loginWithAccessCode(number, accessCode, gwAuth, this.controller.sdkReady, cacheStartTimestamp, cacheEndTimestamp);
        }
        LogUtils.log("ProcessShanYanLogger", "preInitialCheck code", preResultCode, "processName", processName, "result", operatorInfo);
    }

    @Override
    public void onPreInitFail(int preResultCode, String operatorType, String result, int processName, String preInitAppID, String number, long elapsedTime, long cacheStartTimestamp, long cacheEndTimestamp, boolean errorReport) {
        SpUtils.putBoolean(this.controller.context, "preInitStatus", false);
        SdkState.requestRunning.set(false);
        long enend = SystemClock.uptimeMillis() - cacheStartTimestamp;
        // Retry delay in seconds, default 3; for example, 3 sets timeend to now plus 3000 ms.
        long timeInterval = SpUtils.getLong(this.controller.context, "preFailFlag", 3L);
        // A number of "cache" leaves the earlier deadline untouched.
        if (!"cache".equals(number)) {
            SpUtils.putLong(this.controller.context, "timeend", System.currentTimeMillis() + (timeInterval * 1000));
        }
        if (processName == 3) {
            this.controller.finishOpenLoginAuth(preResultCode, operatorType, 3, "2", "0", result, cacheEndTimestamp + "", elapsedTime, enend, preInitAppID, number, false, errorReport);
        } else if (processName != 4) {
            this.controller.notifyPhoneInfoResult(preResultCode, operatorType, processName, "2", "0", result, cacheEndTimestamp + "", elapsedTime, enend, preInitAppID, number, false, errorReport);
            // A queued open-login fails with the same pre-init result and is reported as process
            // 3.
            if (SdkState.pendingOpenLoginAuth.getAndSet(false)) {
                this.controller.finishOpenLoginAuth(preResultCode, operatorType, 3, "2", "0", result, cacheEndTimestamp + "", elapsedTime, enend, preInitAppID, number, false, errorReport);
            }
        } else {
            ShanYanTask.notifyOneKeyLoginResult(this.controller, preResultCode, result);
            AuthReporter.getInstance().report(preResultCode, operatorType, processName, "2", "0", result, cacheEndTimestamp + "", elapsedTime, enend, preInitAppID, number, false, errorReport);
        }
        LogUtils.log("ProcessShanYanLogger", "PreInitialFailEnd code", preResultCode, "processName", processName, "result", result);
    }
}
