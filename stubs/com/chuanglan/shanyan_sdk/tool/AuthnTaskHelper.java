// Plain stand-in for the Shanyan one-key login SDK's login step. It applies the app's page config,
// opens the authorisation page (ShanYanOneKeyActivity) and reports it opened (1000); the page's
// button runs the login, which succeeds (1000) with {"token":...}, the carrier stand-in's token for the number.
package com.chuanglan.shanyan_sdk.tool;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.SdkState;
import com.chuanglan.shanyan_sdk.auth.ShanYanTask;
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.cmic.sso.sdk.auth.AuthnHelper;

import java.util.concurrent.ExecutorService;

public class AuthnTaskHelper {
    public interface LoginCallback {
        void onLoginStart();

        void onLoginSuccess(int code, String operator, String result, String monitorCode, long uptime, long pageUptime, long startTime);

        void onLoginFail(int code, String operator, String result, int processName, String monitorCode, String method,
                         long uptime, long pageUptime, long startTime);
    }

    private static final AuthnTaskHelper instance = new AuthnTaskHelper();
    public LoginCallback callback;
    public Context context;
    public AuthnHelper authnHelper;
    public String appKey;

    public static AuthnTaskHelper getInstance() {
        return instance;
    }

    public void startLogin(ExecutorService executor, boolean sdkReady, String number, long uptime, long startTime) {
        callback.onLoginStart();
        SdkState.oneKeyLoginStarted = false;
        SdkState.authPageAllowed.set(false);
        SdkState.authPageUptime = SystemClock.uptimeMillis();
        ShanYanTask.getInstance().setAuthThemeConfig();
        context.startActivity(new Intent(context, ShanYanOneKeyActivity.class).putExtra("number", number).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        callback.onLoginSuccess(1000, "CMCC", "拉起授权页成功", "1000", uptime, uptime, startTime);
    }

    public void oneKeyLogin(String number) {
        SdkState.oneKeyLoginStarted = true;
        SdkState.loginStartUptime = SystemClock.uptimeMillis();
        SdkState.loginStartTime = System.currentTimeMillis();
        String result = "{\"token\":\"" + AuthnHelper.tokenFor(number) + "\"}";
        callback.onLoginSuccess(1000, "CMCC", result, "1000", SdkState.loginStartUptime, SdkState.authPageUptime, SdkState.loginStartTime);
    }

    public void loginFail(int code, String operator, String result, int processName, String monitorCode, String method,
                          long uptime, long pageUptime, long startTime) {
        callback.onLoginFail(code, operator, result, processName, monitorCode, method, uptime, pageUptime, startTime);
    }
}
