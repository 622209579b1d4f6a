package com.chuanglan.shanyan_sdk.auth;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;

public class ShanYanTask$3 implements Runnable {
    public final int code;
    public final ShanYanTask controller;
    public final String message;

    public ShanYanTask$3(ShanYanTask controller2, int i, String str) {
        this.controller = controller2;
        this.code = i;
        this.message = str;
    }

    @Override
    public void run() {
        // This listener stays registered, and the auth button becomes clickable again only when a
        // listener received the result.
        OneKeyLoginListener listener = this.controller.oneKeyLoginListener;
        if (listener != null) {
            listener.onOneKeyLoginStatus(this.code, this.message);
            this.controller.authButton.setClickable(true);
        }
    }
}
