package com.example.gameframetool.tool;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;

public final class SySdkTool$2 implements GetPhoneInfoListener {
    @Override
    public void onPhoneInfoStatus(int code, String result) {
    }
}
