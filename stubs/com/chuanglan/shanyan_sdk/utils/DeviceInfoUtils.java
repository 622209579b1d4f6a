// Plain stand-in for the Shanyan one-key login SDK's device helpers: listener calls go to the main
// thread; the operator is the carrier stand-in's (China Mobile).
package com.chuanglan.shanyan_sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class DeviceInfoUtils {
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void execute(Runnable runnable) {
        main.post(runnable);
    }

    // Whether the SDK may run on this device; the stand-in runs anywhere.
    public static boolean isSupported(Context context) {
        return true;
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String getOperator(Context context) {
        return "CMCC";
    }

    public static String getOperatorType(Context context) {
        return "CMCC";
    }

    public static String getSimOperator(Context context) {
        return "";
    }

    public static String getSimSerial(Context context) {
        return "";
    }
}
