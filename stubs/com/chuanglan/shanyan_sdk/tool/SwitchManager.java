// Plain stand-in for the Shanyan one-key login SDK's network switch callback.
package com.chuanglan.shanyan_sdk.tool;

public class SwitchManager {
    public interface SwitchCallback {
        void onSwitchStart();

        void onSwitchFail(int code, String result);

        void onSwitchSuccess(int code, String result);
    }
}
