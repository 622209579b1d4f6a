// Plain stand-in for the Shanyan one-key login SDK's pre-login step: it asks the carrier stand-in
// (AuthnHelper) for the phone number; with none given it fails with 1023.
package com.chuanglan.shanyan_sdk.tool;

import android.content.Context;
import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.utils.StringUtils;
import com.cmic.sso.sdk.auth.AuthnHelper;

public class ErrorReporter {
    public interface PreInitCallback {
        void onPreInitStart();

        void onPreInitSuccess(int code, String operator, String result, String appId, String number, int processName,
                              long elapsed, long uptime, long startTime, boolean errorReport, String cacheSuccess);

        void onPreInitFail(int code, String operator, String result, int processName, String monitorCode, String method,
                           long elapsed, long uptime, long startTime, boolean errorReport);
    }

    private static final ErrorReporter instance = new ErrorReporter();
    public PreInitCallback callback;
    public Context context;
    public AuthnHelper authnHelper;
    public int status;

    public static ErrorReporter getInstance() {
        return instance;
    }

    public void startPreInit(int processName, String source, long uptime, long startTime) {
        callback.onPreInitStart();
        String number = AuthnHelper.phoneNumber;
        long elapsed = SystemClock.uptimeMillis() - uptime;
        if (number == null) {
            handleFailure(1023, "CMCC", StringUtils.buildMessage(1023, "无法获取本机号码", "无法获取本机号码"), processName,
                    "1023", "no number", elapsed, uptime, startTime, false);
        } else {
            callback.onPreInitSuccess(1000, "CMCC", StringUtils.buildMessage(1000, "预取号成功", "预取号成功"), "", number,
                    processName, elapsed, uptime, startTime, false, "");
        }
    }

    public void retryPhoneInfo(int processName, String source, long uptime, long startTime) {
        startPreInit(processName, source, uptime, startTime);
    }

    public void handleFailure(int code, String operator, String result, int processName, String monitorCode, String method,
                              long elapsed, long uptime, long startTime, boolean errorReport) {
        callback.onPreInitFail(code, operator, result, processName, monitorCode, method, elapsed, uptime, startTime, errorReport);
    }
}
