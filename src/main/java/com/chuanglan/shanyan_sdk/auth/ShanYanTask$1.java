package com.chuanglan.shanyan_sdk.auth;

import com.chuanglan.shanyan_sdk.SdkState;
import com.chuanglan.shanyan_sdk.tool.AuthReporter;
import com.chuanglan.shanyan_sdk.tool.SwitchManager;
import com.chuanglan.shanyan_sdk.utils.DeviceInfoUtils;
import com.chuanglan.shanyan_sdk.utils.LogUtils;

/**
 * Reports network-switch outcomes; each report carries the time elapsed since SdkState.startTime
 * and the start time recorded in onSwitchStart.
 */
public class ShanYanTask$1 implements SwitchManager.SwitchCallback {
    public final ShanYanTask controller;
    public String appId;

    public ShanYanTask$1(ShanYanTask controller2) {
        this.controller = controller2;
        // Read once at construction, so every later report uses the operator type from that
        // moment.
        this.appId = DeviceInfoUtils.getOperatorType(controller2.context);
    }

    @Override
    public void onSwitchStart() {
        // Stored as a millisecond timestamp string; both reports pass it on, so a report without a
        // prior start sends whatever the field already held.
        this.controller.operatorType = System.currentTimeMillis() + "";
        LogUtils.log("NetworkShanYanLogger", "SwitchStart__");
    }

    @Override
    public void onSwitchFail(int processName, String result) {
        LogUtils.log("NetworkShanYanLogger", "Switchfail code", processName, "_result", result);
        long enend = System.currentTimeMillis() - SdkState.startTime;
        // One elapsed value fills both duration arguments; "0" marks failure where success passes
        // "1".
        AuthReporter.getInstance().report(processName, this.appId, 1, "0", "0", result, this.controller.operatorType, enend, enend, "0", result, false, false);
    }

    @Override
    public void onSwitchSuccess(int processName, String result) {
        LogUtils.log("NetworkShanYanLogger", "Switchsuccess code", processName, "_result", result);
        long enend = System.currentTimeMillis() - SdkState.startTime;
        AuthReporter.getInstance().report(processName, this.appId, 1, "0", "1", result, this.controller.operatorType, enend, enend, "1", result, false, false);
    }
}
