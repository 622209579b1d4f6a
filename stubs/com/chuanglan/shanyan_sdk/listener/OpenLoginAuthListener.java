// Plain stand-in for the Shanyan one-key login SDK's OpenLoginAuthListener: the result of opening the authorisation page (1000 on success).
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void onOpenLoginAuthStatus(int code, String result);
}
