// Plain stand-in for the Shanyan one-key login SDK's signal strength monitor (the fields its set-up
// fills) and its handler, which handles nothing.
package com.chuanglan.shanyan_sdk.tool;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.os.Looper;

public class SignalStrengthMonitor {
    private static final SignalStrengthMonitor instance = new SignalStrengthMonitor();
    public Context context;
    public TelephonyManager telephonyManager;
    public HandlerThread handlerThread;
    public Handler handler;
    public PhoneStateListener phoneStateListener;

    public static SignalStrengthMonitor getInstance() {
        return instance;
    }

    public static class SignalHandler extends Handler {
        public SignalHandler(SignalStrengthMonitor monitor, Looper looper) {
            super(looper);
        }
    }
}
