package com.chuanglan.shanyan_sdk.auth;

import com.chuanglan.shanyan_sdk.listener.AuthPageActionListener;

/**
 * Declares nothing of its own and relies on the interface needing no method bodies.
 */
public class ShanYanTask$6 implements AuthPageActionListener {
}
