// Plain stand-in for the Shanyan one-key login SDK's get-phone-info timeout timer.
package com.chuanglan.shanyan_sdk.utils;

import java.util.Timer;

public class StateResetUtils {
    public static Timer timer;

    public static void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public static void reset() {
        cancelTimer();
    }
}
