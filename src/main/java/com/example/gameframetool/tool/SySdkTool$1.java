package com.example.gameframetool.tool;

import com.chuanglan.shanyan_sdk.listener.InitListener;

public final class SySdkTool$1 implements InitListener {
    @Override
    public void onInitStatus(int code, String result) {
    }
}
