package com.chuanglan.shanyan_sdk.auth;

import com.chuanglan.shanyan_sdk.listener.AuthenticationExecuteListener;

public class ShanYanTask$5 implements Runnable {
    public final int code;
    public final ShanYanTask controller;
    public final String message;

    public ShanYanTask$5(ShanYanTask controller2, int i, String str) {
        this.controller = controller2;
        this.code = i;
        this.message = str;
    }

    @Override
    public void run() {
        AuthenticationExecuteListener listener = this.controller.authenticationExecuteListener;
        if (listener != null) {
            listener.onAuthenticationRespond(this.code, this.message);
            // Cleared after delivery, so one registered listener gets one execute result, and
            // later posts find null and do nothing.
            this.controller.authenticationExecuteListener = null;
        }
    }
}
