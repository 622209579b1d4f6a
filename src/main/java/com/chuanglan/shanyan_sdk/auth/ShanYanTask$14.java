package com.chuanglan.shanyan_sdk.auth;

import com.chuanglan.shanyan_sdk.listener.InitListener;

public class ShanYanTask$14 implements Runnable {
    public final int code;
    public final ShanYanTask controller;
    public final String message;

    public ShanYanTask$14(ShanYanTask controller2, int i, String str) {
        this.controller = controller2;
        this.code = i;
        this.message = str;
    }

    @Override
    public void run() {
        // The listener is cleared after its first result, so one registered listener gets the init
        // result at most once.
        InitListener listener = this.controller.initListener;
        if (listener != null) {
            listener.onInitStatus(this.code, this.message);
            this.controller.initListener = null;
        }
    }
}
