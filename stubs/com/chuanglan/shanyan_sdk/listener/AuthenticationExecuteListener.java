// Plain stand-in for the Shanyan one-key login SDK's AuthenticationExecuteListener: the local-number check result.
package com.chuanglan.shanyan_sdk.listener;

public interface AuthenticationExecuteListener {
    void onAuthenticationRespond(int code, String result);
}
