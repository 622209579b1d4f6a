// Plain stand-in for the Shanyan one-key login SDK's get-phone-info timeout timer and its task:
// when the task fires, the request fails as timed out.
package com.chuanglan.shanyan_sdk.utils;

import java.util.Timer;
import com.chuanglan.shanyan_sdk.tool.ErrorReporter;
import java.util.TimerTask;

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

    public static class TimeoutTask extends TimerTask {
        private final String operator;
        private final int lastFlag;
        private final long uniqueTime;
        private final long intervalTime;

        public TimeoutTask(String operator, int lastFlag, long uptime, long uniqueTime, long intervalTime) {
            this.operator = operator;
            this.lastFlag = lastFlag;
            this.uniqueTime = uniqueTime;
            this.intervalTime = intervalTime;
        }

        @Override
        public void run() {
            StateResetUtils.timer = null;
            ErrorReporter.getInstance().handleFailure(1023, operator, StringUtils.buildMessage(1023, "取号超时", "取号超时"),
                    lastFlag, "1023", "timeout", 0L, uniqueTime, intervalTime, false);
        }
    }
}
