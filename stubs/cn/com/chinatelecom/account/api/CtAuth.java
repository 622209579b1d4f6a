// Plain stand-in for the China Telecom login SDK's CtAuth: init does nothing (one-key login goes
// through the China Mobile stand-in).
package cn.com.chinatelecom.account.api;

import android.content.Context;

public class CtAuth {
    private static final CtAuth instance = new CtAuth();

    public static CtAuth getInstance() {
        return instance;
    }

    public void init(Context context, String appId, String appSecret, TraceLogger logger) {
    }
}
