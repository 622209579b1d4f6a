package com.chuanglan.shanyan_sdk.auth;

import android.os.SystemClock;

import com.chuanglan.shanyan_sdk.SdkState;
import com.chuanglan.shanyan_sdk.tool.LoginTaskManager;
import com.chuanglan.shanyan_sdk.utils.SpUtils;

public class ShanYanTask$7 implements Runnable {
    public final ShanYanTask controller;
    public final int sdkType;

    public ShanYanTask$7(ShanYanTask controller2, int i) {
        this.controller = controller2;
        this.sdkType = i;
    }

    @Override
    public void run() {
        // The stored uuid and init state are cleared before init starts, so the new init never
        // sees the previous uuid.
        SpUtils.putString(this.controller.context, "uuid", "");
        SdkState.initState.set(0);
        // -20 is the most favorable Linux priority, so this init runs ahead of other app threads.
        android.os.Process.setThreadPriority(-20);
        LoginTaskManager.getInstance().startInit(this.sdkType, SystemClock.uptimeMillis(), System.currentTimeMillis());
    }
}
