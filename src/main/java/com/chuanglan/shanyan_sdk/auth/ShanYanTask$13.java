package com.chuanglan.shanyan_sdk.auth;

import com.chuanglan.shanyan_sdk.SdkState;
import com.chuanglan.shanyan_sdk.tool.AuthCheckManager;
import com.chuanglan.shanyan_sdk.tool.AuthReporter;
import com.chuanglan.shanyan_sdk.utils.LogUtils;

/**
 * Authentication outcome callback; both paths clear authenticationRunning, then notify the execute
 * listener, then report as process 11.
 */
public class ShanYanTask$13 implements AuthCheckManager.AuthCheckCallback {
    public final ShanYanTask controller;

    public ShanYanTask$13(ShanYanTask controller2) {
        this.controller = controller2;
    }

    @Override
    public void onAuthStart() {
    }

    @Override
    public void onAuthSuccess(int resultCode, String uuid, String uuidResultMsg, String md5, long firstStageTimestamp, long elapsedTime, long firstStageElapsedTime) {
        LogUtils.log("ProcessShanYanLogger", "AuthSuccessEnd code", resultCode, "operator", uuid, "result", uuidResultMsg);
        SdkState.authenticationRunning.set(false);
        ShanYanTask.notifyAuthFailure(this.controller, resultCode, uuidResultMsg);
        AuthReporter.getInstance().report(resultCode, uuid, 11, "11", "1", "本机号校验成功", firstStageElapsedTime + "", firstStageTimestamp, elapsedTime, resultCode + "", "本机号校验成功", false, false);
    }

    @Override
    public void onAuthFail(int resultCode, String uuid, String uuidResultMsg, int sdkType, String md5, String firstStageTimestamp, long firstStageElapsedTime, long elapsedTime, long initCompleteCallbackSdkResultTime) {
        LogUtils.log("ProcessShanYanLogger", "AuthFailEnd code", resultCode, "method", sdkType, "result", uuidResultMsg);
        SdkState.authenticationRunning.set(false);
        ShanYanTask.notifyAuthFailure(this.controller, resultCode, uuidResultMsg);
        // sdkType becomes the step code, and firstStageTimestamp, a String here, fills the last
        // text argument.
        AuthReporter.getInstance().report(resultCode, uuid, 11, sdkType + "", "0", uuidResultMsg, initCompleteCallbackSdkResultTime + "", firstStageElapsedTime, elapsedTime, resultCode + "", firstStageTimestamp, false, false);
    }
}
