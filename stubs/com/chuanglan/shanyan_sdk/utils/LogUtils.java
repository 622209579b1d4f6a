// Plain stand-in for the Shanyan one-key login SDK's logger (android.util.Log).
package com.chuanglan.shanyan_sdk.utils;

import android.util.Log;

public class LogUtils {
    private static String join(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static void log(String tag, Object... parts) {
        Log.i(tag, join(parts));
    }

    public static void debug(String tag, Object... parts) {
        Log.d(tag, join(parts));
    }

    public static void error(String tag, Object... parts) {
        Log.e(tag, join(parts));
    }
}
