// Plain stand-in for the Shanyan one-key login SDK's local-number check: it passes when the carrier
// stand-in (AuthnHelper) has been given a number and fails with 1023 otherwise.
package com.chuanglan.shanyan_sdk.tool;

import android.content.Context;
import android.os.SystemClock;

import com.cmic.sso.sdk.auth.AuthnHelper;

import java.util.concurrent.ExecutorService;

public class AuthCheckManager {
    public interface AuthCheckCallback {
        void onAuthStart();

        void onAuthSuccess(int code, String operator, String result, String monitorCode, long elapsed, long uptime, long startTime);

        void onAuthFail(int code, String operator, String result, int step, String monitorCode, String method,
                        long elapsed, long uptime, long startTime);
    }

    private static final AuthCheckManager instance = new AuthCheckManager();
    public AuthCheckCallback callback;
    public Context context;
    public AuthnHelper authnHelper;
    public String appKey;

    public static AuthCheckManager getInstance() {
        return instance;
    }

    public void startAuthentication(ExecutorService executor, long uptime, long startTime) {
        callback.onAuthStart();
        long elapsed = SystemClock.uptimeMillis() - uptime;
        if (AuthnHelper.phoneNumber == null) {
            callback.onAuthFail(1023, "CMCC", "本机号校验失败", 11, "1023", "no number", elapsed, uptime, startTime);
        } else {
            callback.onAuthSuccess(1000, "CMCC", "本机号校验成功", "1000", elapsed, uptime, startTime);
        }
    }
}
