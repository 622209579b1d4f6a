// Plain stand-in for the Shanyan one-key login SDK's OneKeyLoginListener: the one-key login result (1000 with {"token":...} on success).
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void onOneKeyLoginStatus(int code, String result);
}
