// Plain stand-in for the Shanyan one-key login SDK's GetPhoneInfoListener: the pre-login (get phone info) result (1000 on success).
package com.chuanglan.shanyan_sdk.listener;

public interface GetPhoneInfoListener {
    void onPhoneInfoStatus(int code, String result);
}
