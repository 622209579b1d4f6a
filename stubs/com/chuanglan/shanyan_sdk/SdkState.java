// Plain stand-in for the Shanyan one-key login SDK's shared state flags and timestamps.
package com.chuanglan.shanyan_sdk;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SdkState {
    public static final AtomicBoolean authInProgress = new AtomicBoolean();
    public static final AtomicBoolean requestRunning = new AtomicBoolean();
    public static final AtomicBoolean phoneInfoPending = new AtomicBoolean();
    public static final AtomicBoolean pendingAuthentication = new AtomicBoolean();
    public static final AtomicBoolean initRunning = new AtomicBoolean();
    public static final AtomicBoolean authenticationRunning = new AtomicBoolean();
    public static final AtomicBoolean pendingOpenLoginAuth = new AtomicBoolean();
    public static final AtomicBoolean loginFailed = new AtomicBoolean();
    // False while the authorisation page is open; the app opens it only when true.
    public static final AtomicBoolean authPageAllowed = new AtomicBoolean(true);
    public static final AtomicInteger flowState = new AtomicInteger();
    public static final AtomicInteger initState = new AtomicInteger();
    public static boolean reportEnabled;
    public static boolean debugMode;
    public static boolean oneKeyLoginStarted;
    public static long startTime;
    public static long loginStartUptime;
    public static long loginStartTime;
    public static long authPageUptime;
    public static long timeOffset;
    // When the app last asked to open the authorisation page (System.currentTimeMillis()).
    public static long lastAuthPageTime;
}
