// Plain stand-in for the Shanyan one-key login SDK's signal strength handler (it handles nothing).
package com.chuanglan.shanyan_sdk.tool;

import android.os.Handler;
import android.os.Looper;

public class SignalStrengthMonitor$2 extends Handler {
    public SignalStrengthMonitor$2(SignalStrengthMonitor monitor, Looper looper) {
        super(looper);
    }
}
