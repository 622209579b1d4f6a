// Plain stand-in for the Shanyan one-key login SDK's InitListener: the init result.
package com.chuanglan.shanyan_sdk.listener;

public interface InitListener {
    void onInitStatus(int code, String result);
}
