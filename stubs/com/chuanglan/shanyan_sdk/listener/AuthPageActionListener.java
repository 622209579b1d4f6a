// Plain stand-in for the Shanyan one-key login SDK's AuthPageActionListener (no callbacks are used).
package com.chuanglan.shanyan_sdk.listener;

public interface AuthPageActionListener {
}
