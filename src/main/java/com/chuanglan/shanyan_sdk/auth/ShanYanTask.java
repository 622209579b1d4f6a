/*
 * Runs the SDK's public flows: init, phone-info prefetch, opening the login authorization page,
 * one-key login and local-number checking. It does this by installing its nested callback objects
 * into singleton managers and sending their results to listeners that the host app sets on the
 * shared instance. init gives every manager the context and app key and installs the callbacks, so
 * it must run before getPhoneInfo and before any manager reports back. Each nested callback
 * updates atomic flags in SdkState, such as requestRunning, pendingOpenLoginAuth and initState. It
 * then hands the outcome to a listener on a task through DeviceInfoUtils.execute and sends a
 * record to AuthReporter. The processName value chooses the flow in the branches below: 3 is the
 * authorization page, 4 is one-key login, 11 is the local-number check, and the result callbacks
 * route 2 and most others to the phone-info listener.
 */
package com.chuanglan.shanyan_sdk.auth;

import android.app.Application;
import android.content.Context;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.widget.Button;

import com.chuanglan.shanyan_sdk.SdkState;
import com.chuanglan.shanyan_sdk.listener.AuthenticationExecuteListener;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.AuthCheckManager;
import com.chuanglan.shanyan_sdk.tool.AuthReporter;
import com.chuanglan.shanyan_sdk.tool.AuthnTaskHelper;
import com.chuanglan.shanyan_sdk.tool.ErrorReporter;
import com.chuanglan.shanyan_sdk.tool.LoginTaskManager;
import com.chuanglan.shanyan_sdk.tool.PreloadManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.chuanglan.shanyan_sdk.tool.SignalStrengthMonitor;
import com.chuanglan.shanyan_sdk.tool.UiConfigManager;
import com.chuanglan.shanyan_sdk.utils.ActivityLifecycleMonitor;
import com.chuanglan.shanyan_sdk.utils.DeviceInfoUtils;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.SpUtils;
import com.chuanglan.shanyan_sdk.utils.StateResetUtils;
import com.chuanglan.shanyan_sdk.utils.StringUtils;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.sdk.base.api.ToolUtils;

import java.util.Timer;
import java.util.concurrent.ExecutorService;
import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.TraceLogger;
import com.chuanglan.shanyan_sdk.listener.AuthPageActionListener;
import com.chuanglan.shanyan_sdk.tool.SwitchManager;

public class ShanYanTask {


    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile ShanYanTask sInstance;

    public AuthnHelper authnHelper;
    public Context context;
    public OneKeyLoginListener oneKeyLoginListener;
    public AuthenticationExecuteListener authenticationExecuteListener;
    public InitListener initListener;
    public Button authButton;
    public GetPhoneInfoListener getPhoneInfoListener;
    public OpenLoginAuthListener openLoginAuthListener;


    /**
     * Starts as "0". SwitchReporter.onSwitchStart overwrites it with the current time in
     * milliseconds as text, and the switch reports pass that text on.
     */
    public String operatorType = "0";
    /**
     * Passed unchanged to AuthnTaskHelper.startLogin and PreloadManager.loginWithAccessCode
     * whenever a login is started from a pre-init result.
     */
    public boolean sdkReady;
    /**
     * getPhoneInfo does nothing but report 1014 while this is null. It is also handed to
     * startLogin and startAuthentication.
     */
    public ExecutorService executor;
    /**
     * setAuthThemeConfig uses this general config only when neither orientation-specific config
     * below is set.
     */
    public ShanYanUIConfig shanYanUIConfig = null;
    public ShanYanUIConfig portraitUIConfig = null;
    public ShanYanUIConfig landUIConfig = null;

    /**
     * The listener is checked before scheduling, and again inside the task because the field can
     * change in between. The listener is not cleared, so every later one-key result reaches it
     * too, and no SdkState flag changes here.
     */
    public static void notifyOneKeyLoginResult(final ShanYanTask task, final int code, final String msg) {
        if (task.oneKeyLoginListener != null) {
            DeviceInfoUtils.execute(new Runnable() {
                @Override
                public void run() {
                    OneKeyLoginListener listener = task.oneKeyLoginListener;
                    if (listener != null) {
                        listener.onOneKeyLoginStatus(code, msg);
                    }
                }
            });
        }

    }

    /**
     * Clears authInProgress first, even when no listener is set, then delivers the code and text
     * on a task. AuthCheckReporter calls it for successes as well as failures. Unlike
     * AuthenticationResultTask, it leaves the listener set.
     */
    public static void notifyAuthFailure(final ShanYanTask task, final int code, final String resultString) {
        SdkState.authInProgress.set(false);
        if (task.authenticationExecuteListener != null) {
            DeviceInfoUtils.execute(new Runnable() {
                @Override
                public void run() {
                    AuthenticationExecuteListener listener = task.authenticationExecuteListener;
                    if (listener != null) {
                        listener.onAuthenticationRespond(code, resultString);
                    }
                }
            });

        }
    }


    /**
     * Delivers the init outcome on a task and keeps initListener set; only InitStatusTask clears
     * it after use.
     */
    public static void notifyInitResult(final ShanYanTask task, final int code, final String msg) {
        if (task.initListener != null) {
            DeviceInfoUtils.execute(new Runnable() {
                @Override
                public void run() {
                    InitListener listener = task.initListener;
                    if (listener != null) {

                        listener.onInitStatus(code, msg);
                    }
                }
            });
        }

    }

    /**
     * sdk初始化
     *
     * @param context
     */

    public final void init(final Context context, final String appKey) {
        // The callbacks are installed before any manager is configured, so every result a manager
        // reports from now on is routed back through this instance.
        LoginTaskManager.getInstance().callback = new InitTimingCallback(this);
        ErrorReporter.getInstance().callback = new PreInitReporter(this);
        AuthnTaskHelper.getInstance().callback = new AuthnLoginCallback(this);
        AuthCheckManager.getInstance().callback = new AuthCheckReporter(this);

        /**
         * 初始化mAuthnHelper参数
         */
        authnHelper = AuthnHelper.getInstance(context);
        //初始化LoginTaskManager
        LoginTaskManager loginTaskManager = LoginTaskManager.getInstance();
        // Each manager keeps its own copy of the context, app key and helper and reads them later,
        // so a second init call replaces them all.
        loginTaskManager.appKey = appKey;
        loginTaskManager.context = context;
        //初始化ErrorReporter
        ErrorReporter errorReporter = ErrorReporter.getInstance();
        errorReporter.context = context;
        errorReporter.authnHelper = authnHelper;
        errorReporter.status = 0;
        //初始化AuthnTaskHelper
        AuthnTaskHelper authnTaskHelper = AuthnTaskHelper.getInstance();
        authnTaskHelper.context = context;
        authnTaskHelper.authnHelper = authnHelper;
        authnTaskHelper.appKey = appKey;
        //初始化AuthCheckManager
        AuthCheckManager authCheckManager = AuthCheckManager.getInstance();
        authCheckManager.context = context;
        authCheckManager.authnHelper = authnHelper;
        authCheckManager.appKey = appKey;

        /**
         * 初始化PreloadManager
         */
        PreloadManager preloadManager = PreloadManager.getInstance();
        preloadManager.context = context;
        preloadManager.appKey = appKey;

        //SDK版本变化时重置初始化缓存并清除取号缓存
        String cacheVersion = SpUtils.getString(this.context, "sdkVersion", "");
        // When the stored version is empty or differs from the one written here, the init flag,
        // init-cache flag, pre-init status and "timeend" are reset, and the helper's scrip and the
        // ToolUtils cache are cleared. When the version matches, all of this is skipped. The
        // version is written before the clearing, so a clearing failure is only logged and is not
        // retried on the next start.
        if (StringUtils.isEmpty(cacheVersion) || !"2.3.2.4".equals(cacheVersion)) {
            SpUtils.putString(this.context, "sdkVersion", "2.3.2.4");
            SpUtils.putLong(this.context, "initFlag", 0L);
            SpUtils.putBoolean(this.context, "isInitCache", false);
            Context cacheContext = this.context;
            try {
                AuthnHelper.getInstance(cacheContext).delScrip();
                ToolUtils.clearCache(cacheContext);
                SpUtils.putBoolean(cacheContext, "preInitStatus", false);
                SpUtils.putLong(cacheContext, "timeend", 0L);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.error("ExceptionShanYanTask", "clearScripCache Exception=", e);
            }
        }

        //初始化AuthReporter
        AuthReporter authReporter = AuthReporter.getInstance();
        authReporter.context = context;
        authReporter.appKey = appKey;


        try {
            // Background lifecycle reporting is set up only when reporting is enabled, the stored
            // "reportFlag" is neither 0 nor -1, and "backrp" is "1". With the defaults of 600 and
            // "1", a first run registers it.
            boolean allowHttpMonitor = SdkState.reportEnabled;
            if (allowHttpMonitor) {
                long diffTime = SpUtils.getLong(context, "reportFlag", 600L);
                String backgroundReport = SpUtils.getString(context, "backrp", "1");
                if (diffTime != -1L && diffTime != 0L && "1".equals(backgroundReport)) {
                    // A context that is not an Application throws ClassCastException here; the
                    // catch below only prints it, so lifecycle reporting stays off.
                    Application application = (Application) context;
                    // The monitor is created and registered with the Application once per process;
                    // later init calls reuse that single instance.
                    if (ActivityLifecycleMonitor.instance == null) {
                        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitor.instance = new ActivityLifecycleMonitor(null);
                        if (application != null) {
                            application.registerActivityLifecycleCallbacks(monitor);
                        }
                    }
                    //先移除再添加，避免重复注册
                    ActivityLifecycleMonitor.LifecycleListener removedListener = authReporter.lifecycleListener;
                    ActivityLifecycleMonitor removeMonitor = ActivityLifecycleMonitor.instance;
                    // A missing monitor throws into the catch below, which only prints, so the
                    // listener is neither removed nor added.
                    if (removeMonitor == null) {
                        throw new RuntimeException(" has not been initialized.");
                    }
                    // The listener set is only changed while its own lock is held, both for the
                    // removal and for the re-add below.
                    synchronized (removeMonitor.listeners) {
                        ActivityLifecycleMonitor.instance.listeners.remove(removedListener);
                    }
                    ActivityLifecycleMonitor.LifecycleListener addedListener = authReporter.lifecycleListener;
                    ActivityLifecycleMonitor addMonitor = ActivityLifecycleMonitor.instance;
                    if (addMonitor == null) {
                        throw new RuntimeException(" has not been initialized.");
                    }
                    synchronized (addMonitor.listeners) {
                        ActivityLifecycleMonitor.instance.listeners.add(addedListener);
                    }
                }
            }
        } catch (Exception e14) {
            e14.printStackTrace();
        }


        // Signal monitoring is set up on a task rather than the caller's thread. An existing
        // telephony manager and handler thread are reused, and the thread is only started when it
        // is not alive. The handler is rebuilt on that thread's looper on every init, so signal
        // events are handled there.
        DeviceInfoUtils.execute(new Runnable() {
            @Override
            public void run() {
                SignalStrengthMonitor monitor = SignalStrengthMonitor.getInstance();
                if (context != null) {
                    try {
                        monitor.context = context;
                        if (monitor.telephonyManager == null) {
                            monitor.telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        }
                        if (monitor.handlerThread != null) {
                            if (!monitor.handlerThread.isAlive()) {
                                monitor.handlerThread.start();
                            }
                        } else {
                            HandlerThread handlerThread = new HandlerThread("handlerThread");
                            monitor.handlerThread = handlerThread;
                            handlerThread.start();
                        }
                        monitor.handler = new SignalStrengthMonitor.SignalHandler(monitor, monitor.handlerThread.getLooper());
                        //监听信号强度变化
                        monitor.telephonyManager.listen(monitor.phoneStateListener, 256);
                    } catch (Exception e) {
                        LogUtils.error("ExceptionShanYanTask", "setSignalStrengthsChangeListener Exception_e=", e);
                    }
                }
            }
        });


    }

    /**
     * Chooses what UiConfigManager receives. When both orientation configs are set, it gets both.
     * Otherwise it gets whichever one is set, then the general config, and last a default-built
     * config stored directly. For example, with only landUIConfig set the call is
     * applyConfigs(null, land, null), and shanYanUIConfig is ignored even when set. The helper's
     * theme is then built from a new default builder on every call. authnHelper comes from init,
     * so calling this first throws NullPointerException.
     */
    public void setAuthThemeConfig() {
        LogUtils.debug("UIShanYanTask", "setAuthThemeConfig shanYanUIConfig=", shanYanUIConfig, "_shanPortraitYanUIConfig", portraitUIConfig, "_shanLandYanUIConfig", landUIConfig);

        if (landUIConfig != null && portraitUIConfig != null) {
            UiConfigManager.getInstance().applyConfigs(portraitUIConfig, landUIConfig, null);
        } else if (landUIConfig != null && portraitUIConfig == null) {
            UiConfigManager.getInstance().applyConfigs(null, landUIConfig, null);
        } else if (landUIConfig == null && portraitUIConfig != null) {
            UiConfigManager.getInstance().applyConfigs(portraitUIConfig, null, null);
        } else if (shanYanUIConfig != null) {
            UiConfigManager.getInstance().applyConfigs(null, null, shanYanUIConfig);
        } else {
            ShanYanUIConfig sShanYanUIConfig=new ShanYanUIConfig.Builder().build();
            UiConfigManager.getInstance().uiConfig = sShanYanUIConfig;
        }

        authnHelper.setAuthThemeConfig(new ShanYanUIConfig.Builder().build().themeConfigBuilder.build());
    }

    /**
     * Double-checked locking: only the first caller creates the instance, and nothing here ever
     * resets it.
     */
    public static ShanYanTask getInstance() {
        if (sInstance == null) {
            synchronized (ShanYanTask.class) {
                if (sInstance == null) {
                    sInstance = new ShanYanTask();
                }
            }
        }
        return sInstance;
    }

    /**
     * 取号接口
     *
     * @param lastFlag 调用来源
     */
    public void getPhoneInfo(final int lastFlag, final String source, final long uniqueTime, final long intervalTime) {
        // The runnable arms a timeout before it dispatches. The stored "getPhoneInfoTimeOut"
        // seconds (default 4, giving 4000 ms) schedule a TimeoutTask on the shared timer, and that
        // timer is cancelled when notifyPhoneInfoResult or finishOpenLoginAuth delivers a result.
        // flowState then decides the next step. At 0, an "accOff" value of 1 reports failure 1032
        // and anything else calls requestPhoneInfo. At 2, the request is retried through
        // ErrorReporter. Any other value does nothing more and leaves the armed timer in place.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    int timeOut = SpUtils.getInt(ShanYanTask.this.context, "getPhoneInfoTimeOut", 4);
                    String operator = DeviceInfoUtils.getOperator(ShanYanTask.this.context);
                    // timeOut is multiplied as an int before widening to long; the default 4 gives
                    // 4000.
                    long delay = timeOut * 1000;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    //取号超时定时器
                    if (StateResetUtils.timer == null) {
                        StateResetUtils.timer = new Timer();
                    }
                    StateResetUtils.timer.schedule(new StateResetUtils.TimeoutTask(operator, lastFlag, uptimeMillis, uniqueTime, intervalTime), delay);
                    int state = SdkState.flowState.get();
                    if (state != 0) {
                        if (state == 2) {
                            ErrorReporter.getInstance().retryPhoneInfo(lastFlag, source, uniqueTime, intervalTime);
                        }
                    } else if (1 == SpUtils.getInt(ShanYanTask.this.context, "accOff", 0)) {
                        ErrorReporter.getInstance().handleFailure(1032, DeviceInfoUtils.getOperator(ShanYanTask.this.context),
                                StringUtils.buildMessage(1032, "用户被禁用", "用户被禁用"), lastFlag,
                                "1032", "check_error", 0L, uniqueTime, intervalTime, true);
                    } else {
                        LoginTaskManager.getInstance().requestPhoneInfo(lastFlag, uniqueTime, intervalTime);
                    }
                } catch (Exception e) {
                    // Any exception cancels the timeout and passes 1014 with the exception class
                    // name to ErrorReporter.handleFailure, instead of leaving the caller to wait
                    // for the timer.
                    StateResetUtils.cancelTimer();
                    e.printStackTrace();
                    LogUtils.error("ExceptionShanYanTask", "getPhoneInfoMethod Exception_e=", e);
                    ErrorReporter errorReporter = ErrorReporter.getInstance();
                    String operator = DeviceInfoUtils.getOperator(ShanYanTask.this.context);
                    String simpleName = e.getClass().getSimpleName();
                    errorReporter.handleFailure(1014, operator,
                            StringUtils.buildMessage(1014, "getPhoneInfoMethod--Exception_e=" + e, simpleName), lastFlag,
                            "1014", e.getClass().getSimpleName(), 0L, uniqueTime, intervalTime, false);
                }
            }
        };
        // Only one request runs at a time: getAndSet claims requestRunning, and the result
        // callbacks release it. A call made while a request runs is dropped, except that lastFlag
        // 3 records phoneInfoPending. A missing context or executor reports 1014 right away
        // without claiming the flag.
        if (context != null && this.executor != null) {
            LogUtils.debug("ProcessShanYanLogger", "getPhoneInfoMethod processName", lastFlag);
            if (!SdkState.requestRunning.getAndSet(true)) {
                this.executor.execute(runnable);
            } else if (lastFlag == 3) {
                SdkState.phoneInfoPending.set(true);
            }
        } else {
            notifyPhoneInfoResult(1014, "Unknown_Operator", lastFlag, "1", "0", StringUtils.buildMessage(1014, "未初始化", "未初始化"), intervalTime + "", 0L, 0L, "1014", "getPhoneInfoMethod()未初始化", true, true);
        }
    }


    /**
     * Does nothing without a listener, and in that case does not even cancel the timer. With a
     * listener, it cancels the timeout and delivers code and returnMsg on a task. The listener is
     * then cleared, so a second result for the same request, such as a late timeout, is neither
     * delivered nor reported. requestRunning is left to the callers.
     */
    public final void notifyPhoneInfoResult(final int code, final String operator, final int lastFlag, final String inExp, final String cacheHit, final String returnMsg, final String extend, final long uniTime, final long totalTime, final String monitorCode, final String method, final boolean isPrivate, final boolean listenerStates) {
        if (getPhoneInfoListener != null) {
            StateResetUtils.cancelTimer();
            DeviceInfoUtils.execute(new Runnable() {
                @Override
                public void run() {
                    GetPhoneInfoListener listener = ShanYanTask.this.getPhoneInfoListener;
                    if (listener != null) {
                        listener.onPhoneInfoStatus(code, returnMsg);
                        getPhoneInfoListener = null;
                        AuthReporter.getInstance().reportResult(code, operator, lastFlag, inExp, cacheHit, returnMsg, extend, uniTime, totalTime, monitorCode, method, isPrivate, listenerStates);
                    }
                }
            });

        }
    }

    /**
     * Always cancels the timeout and releases phoneInfoPending and requestRunning, even when no
     * listener is set. The listener is one-shot and cleared after its call. The report is sent on
     * the calling thread whenever a listener was present at call time.
     */
    public void finishOpenLoginAuth(final int code, final String operator, final int lastFlag, final String inExp, final String cacheHit, final String returnMsg, final String extend, final long uniTime, final long totalTime, final String monitorCode, final String method, final boolean isPrivate, final boolean listenerStates) {
        StateResetUtils.cancelTimer();
        SdkState.phoneInfoPending.set(false);
        SdkState.requestRunning.set(false);
        if (openLoginAuthListener != null) {
            DeviceInfoUtils.execute(new Runnable() {
                @Override
                public void run() {
                    OpenLoginAuthListener openLoginAuthListener = ShanYanTask.this.openLoginAuthListener;
                    if (openLoginAuthListener != null) {
                        openLoginAuthListener.onOpenLoginAuthStatus(code, returnMsg);
                        ShanYanTask.this.openLoginAuthListener = null;
                    }
                }
            });
            AuthReporter.getInstance().reportResult(code, operator, lastFlag, inExp, cacheHit, returnMsg, extend, uniTime, totalTime, monitorCode, method, isPrivate, listenerStates);
        }
    }

    /**
     * appId is read from the context's operator type at construction, so the context must already
     * be set. The fail and success reports measure time since SdkState.startTime and differ only
     * in two flags: "0" for a failure and "1" for a success.
     */
    public static class SwitchReporter implements SwitchManager.SwitchCallback {
        public final ShanYanTask controller;
        public String appId;

        public SwitchReporter(ShanYanTask controller) {
            this.controller = controller;
            this.appId = DeviceInfoUtils.getOperatorType(controller.context);
        }

        @Override
        public void onSwitchStart() {
            this.controller.operatorType = System.currentTimeMillis() + "";
            LogUtils.log("NetworkShanYanLogger", "SwitchStart__");
        }

        @Override
        public void onSwitchFail(int processName, String result) {
            LogUtils.log("NetworkShanYanLogger", "Switchfail code", processName, "_result", result);
            long enend = System.currentTimeMillis() - SdkState.startTime;
            AuthReporter.getInstance().report(processName, this.appId, 1, "0", "0", result, this.controller.operatorType, enend, enend, "0", result, false, false);
        }

        @Override
        public void onSwitchSuccess(int processName, String result) {
            LogUtils.log("NetworkShanYanLogger", "Switchsuccess code", processName, "_result", result);
            long enend = System.currentTimeMillis() - SdkState.startTime;
            AuthReporter.getInstance().report(processName, this.appId, 1, "0", "1", result, this.controller.operatorType, enend, enend, "1", result, false, false);
        }
    }

    /**
     * Delivers a one-key login result and makes authButton clickable again. The listener stays
     * set, and authButton must be non-null whenever the listener is.
     */
    public static class LoginStatusTask implements Runnable {
        public final int code;
        public final ShanYanTask controller;
        public final String message;

        public LoginStatusTask(ShanYanTask controller, int code, String message) {
            this.controller = controller;
            this.code = code;
            this.message = message;
        }

        @Override
        public void run() {
            OneKeyLoginListener listener = this.controller.oneKeyLoginListener;
            if (listener != null) {
                listener.onOneKeyLoginStatus(this.code, this.message);
                this.controller.authButton.setClickable(true);
            }
        }
    }

    /**
     * One-shot delivery: the authentication listener is cleared after it receives a result, so a
     * later result is dropped.
     */
    public static class AuthenticationResultTask implements Runnable {
        public final int code;
        public final ShanYanTask controller;
        public final String message;

        public AuthenticationResultTask(ShanYanTask controller, int code, String message) {
            this.controller = controller;
            this.code = code;
            this.message = message;
        }

        @Override
        public void run() {
            AuthenticationExecuteListener listener = this.controller.authenticationExecuteListener;
            if (listener != null) {
                listener.onAuthenticationRespond(this.code, this.message);
                this.controller.authenticationExecuteListener = null;
            }
        }
    }

    public static class AuthPageActions implements AuthPageActionListener {
    }

    /**
     * Clears the stored "uuid" and resets initState to 0. It raises the running thread to priority
     * -20, the most favourable value, then starts init with both uptime and wall-clock start
     * times.
     */
    public static class InitTask implements Runnable {
        public final ShanYanTask controller;
        public final int sdkType;

        public InitTask(ShanYanTask controller, int sdkType) {
            this.controller = controller;
            this.sdkType = sdkType;
        }

        @Override
        public void run() {
            SpUtils.putString(this.controller.context, "uuid", "");
            SdkState.initState.set(0);
            android.os.Process.setThreadPriority(-20);
            LoginTaskManager.getInstance().startInit(this.sdkType, SystemClock.uptimeMillis(), System.currentTimeMillis());
        }
    }

    /**
     * initState moves to 1 when init starts, to 2 on success and back to 0 on failure.
     */
    public static class InitTimingCallback implements LoginTaskManager.TimingCallback {
        public final ShanYanTask controller;

        public InitTimingCallback(ShanYanTask controller) {
            this.controller = controller;
            System.currentTimeMillis();
        }

        @Override
        public void onInitStart(int sdkType) {
            SdkState.initState.set(1);
        }

        @Override
        public void onInitSuccess(int initResult, int processName, String result, String initAppId, boolean authResult, long enend, long endTime) {
            String appId = SpUtils.getString(this.controller.context, "ctccAppid", "");
            String appKey = SpUtils.getString(this.controller.context, "ctccAppkey", "");
            try {
                boolean debug = SdkState.debugMode;
                CtAuth.getInstance().init(this.controller.context, appId, appKey, null);
                LogUtils.log("ProcessShanYanLogger", "CtAuth init");
            } catch (Throwable e) {
                e.printStackTrace();
            }
            SdkState.initState.set(2);
            if (-1 != processName) {
                String appId2 = DeviceInfoUtils.getOperatorType(this.controller.context);
                // 2 and 3 continue into pre-init with fresh timestamps, and 11 starts
                // authentication. Any other value notifies the init listener, and also starts
                // authentication when one was waiting; getAndSet clears that flag so it starts
                // once. Each of these branches reports success and clears initRunning, which the
                // -1 path leaves unchanged.
                if (processName != 2) {
                    if (processName != 3) {
                        if (processName != 11) {
                            ShanYanTask.notifyInitResult(this.controller, initResult, result);
                            if (SdkState.pendingAuthentication.getAndSet(false)) {
                                AuthCheckManager.getInstance().startAuthentication(this.controller.executor, SystemClock.uptimeMillis(), System.currentTimeMillis());
                            }
                            AuthReporter.getInstance().report(initResult, appId2, processName, "1", "1", result, endTime + "", enend, enend, initResult + "", initAppId, true, authResult);
                        } else {
                            AuthCheckManager.getInstance().startAuthentication(this.controller.executor, SystemClock.uptimeMillis(), System.currentTimeMillis());
                            AuthReporter.getInstance().report(initResult, appId2, processName, "1", "1", result, endTime + "", enend, enend, initResult + "", initAppId, true, authResult);
                        }
                    } else {
                        ErrorReporter.getInstance().startPreInit(processName, null, SystemClock.uptimeMillis(), System.currentTimeMillis());
                        AuthReporter.getInstance().report(initResult, appId2, processName, "1", "1", result, endTime + "", enend, enend, initResult + "", initAppId, true, authResult);
                    }
                } else {
                    ErrorReporter.getInstance().startPreInit(processName, null, SystemClock.uptimeMillis(), System.currentTimeMillis());
                    AuthReporter.getInstance().report(initResult, appId2, processName, "1", "1", result, endTime + "", enend, enend, initResult + "", initAppId, true, authResult);
                }
                SdkState.initRunning.set(false);
                LogUtils.log("ProcessShanYanLogger", "InitSuccessEnd code", initResult, "processName", processName, "result", result);
                return;
            }
            // processName -1 only notifies the init listener
            ShanYanTask.notifyInitResult(this.controller, initResult, result);
        }

        @Override
        public void onInitFail(int initResult, int processName, String result, String initAppId, String dataTime, long enend, long endTime) {
            String appId = DeviceInfoUtils.getOperatorType(this.controller.context);
            SdkState.initState.set(0);
            if (processName != 2) {
                if (processName != 3) {
                    if (processName != 11) {
                        ShanYanTask.notifyInitResult(this.controller, initResult, result);
                        // If an authentication call was waiting, the same code reaches both the
                        // init and authentication listeners, and the report is filed under process
                        // 11 rather than processName.
                        if (SdkState.pendingAuthentication.getAndSet(false)) {
                            SdkState.authenticationRunning.set(false);
                            ShanYanTask.notifyAuthFailure(this.controller, initResult, result);
                            AuthReporter.getInstance().report(initResult, appId, 11, "1", "0", result, endTime + "", enend, enend, initAppId, dataTime, true, false);
                        } else {
                            AuthReporter.getInstance().report(initResult, appId, processName, "1", "0", result, endTime + "", enend, enend, initAppId, dataTime, true, true);
                        }
                    } else {
                        SdkState.authenticationRunning.set(false);
                        ShanYanTask.notifyAuthFailure(this.controller, initResult, result);
                        AuthReporter.getInstance().report(initResult, appId, processName, "1", "0", result, endTime + "", enend, enend, initAppId, dataTime, true, false);
                    }
                } else {
                    SdkState.pendingOpenLoginAuth.set(false);
                    SdkState.requestRunning.set(false);
                    this.controller.finishOpenLoginAuth(initResult, appId, processName, "1", "0", result, endTime + "", enend, enend, initAppId, dataTime, true, false);
                }
            } else {
                SdkState.requestRunning.set(false);
                this.controller.notifyPhoneInfoResult(initResult, appId, processName, "1", "0", result, endTime + "", enend, enend, initAppId, dataTime, true, true);
                if (SdkState.pendingOpenLoginAuth.getAndSet(false)) {
                    this.controller.finishOpenLoginAuth(initResult, appId, 3, "1", "0", result, endTime + "", enend, enend, initAppId, dataTime, true, false);
                }
            }
            SdkState.initRunning.set(false);
            LogUtils.log("ProcessShanYanLogger", "InitFailEnd processName", processName, "code", initResult, "_result", result);
        }
    }

    /**
     * Forwards each trace level to LogUtils under the process tag, keeping both strings and any
     * throwable.
     */
    public static class TelecomTraceLogger implements TraceLogger {
        @Override
        public void debug(String s, String s1) {
            LogUtils.log("ProcessShanYanLogger", "debug s", s, "s1", s1);
        }

        @Override
        public void info(String s, String s1) {
            LogUtils.log("ProcessShanYanLogger", "info s", s, "s1", s1);
        }

        @Override
        public void warn(String s, String s1, Throwable throwable) {
            LogUtils.log("ProcessShanYanLogger", "warn s", s, "s1", s1, "throwable", throwable);
        }
    }

    public static class PreInitReporter implements ErrorReporter.PreInitCallback {
        public final ShanYanTask controller;

        public PreInitReporter(ShanYanTask controller) {
            this.controller = controller;
        }

        @Override
        public void onPreInitStart() {
        }

        @Override
        public void onPreInitSuccess(int preResultCode, String operatorType, String operatorInfo, String preInitAppID, String number, int processName, long elapsedTime, long cacheStartTimestamp, long cacheEndTimestamp, boolean errorReport, String cacheSuccess) {
            SpUtils.putBoolean(this.controller.context, "preInitStatus", true);
            long enend = SystemClock.uptimeMillis() - cacheStartTimestamp;
            SpUtils.putBoolean(this.controller.context, "preResult", true);
            SpUtils.putString(this.controller.context, "SIMSerial", DeviceInfoUtils.getSimSerial(this.controller.context));
            SpUtils.putString(this.controller.context, "SIMOperator", DeviceInfoUtils.getSimOperator(this.controller.context));
            if (processName == 3) {
                SdkState.pendingOpenLoginAuth.set(false);
                StateResetUtils.reset();
                AuthnTaskHelper.getInstance().startLogin(this.controller.executor, this.controller.sdkReady, number, cacheStartTimestamp, cacheEndTimestamp);
                // processName is always 3 in this branch, so the report is skipped only when
                // cacheSuccess is "cache".
                if (!"cache".equals(cacheSuccess) || 3 != processName) {
                    AuthReporter.getInstance().report(preResultCode, operatorType, processName, "2", "1", operatorInfo, cacheEndTimestamp + "", elapsedTime, enend, preResultCode + "", cacheSuccess, false, errorReport);
                }
            } else if (processName != 4) {
                if (SdkState.pendingOpenLoginAuth.getAndSet(false)) {
                    StateResetUtils.reset();
                    AuthnTaskHelper.getInstance().startLogin(this.controller.executor, this.controller.sdkReady, number, cacheStartTimestamp, cacheEndTimestamp);
                } else {
                    // requestRunning stays held when a login was just started, because the login
                    // callbacks release it.
                    SdkState.requestRunning.set(false);
                }
                this.controller.notifyPhoneInfoResult(preResultCode, operatorType, processName, "2", "1", operatorInfo, cacheEndTimestamp + "", elapsedTime, enend, preResultCode + "", cacheSuccess, false, errorReport);
            } else {
                String accessCode = "";
                String gwAuth = "";
                // For "CTCC" the ctcc access code and gwAuth are read; for any other operator only
                // the cucc access code is read, and gwAuth stays empty.
                if ("CTCC".equals(operatorType)) {
                    accessCode = SpUtils.getString(this.controller.context, "ctcc_accessCode", "");
                    gwAuth = SpUtils.getString(this.controller.context, "ctcc_gwAuth", "");
                } else {
                    accessCode = SpUtils.getString(this.controller.context, "cucc_accessCode", "");
                }
                AuthReporter.getInstance().report(preResultCode, operatorType, processName, "2", "1", operatorInfo, cacheEndTimestamp + "", elapsedTime, enend, preResultCode + "", cacheSuccess, false, errorReport);
                PreloadManager.getInstance().loginWithAccessCode(number, accessCode, gwAuth, this.controller.sdkReady, cacheStartTimestamp, cacheEndTimestamp);
            }
            LogUtils.log("ProcessShanYanLogger", "preInitialCheck code", preResultCode, "processName", processName, "result", operatorInfo);
        }

        @Override
        public void onPreInitFail(int preResultCode, String operatorType, String result, int processName, String preInitAppID, String number, long elapsedTime, long cacheStartTimestamp, long cacheEndTimestamp, boolean errorReport) {
            SpUtils.putBoolean(this.controller.context, "preInitStatus", false);
            SdkState.requestRunning.set(false);
            long enend = SystemClock.uptimeMillis() - cacheStartTimestamp;
            long timeInterval = SpUtils.getLong(this.controller.context, "preFailFlag", 3L);
            if (!"cache".equals(number)) {
                SpUtils.putLong(this.controller.context, "timeend", System.currentTimeMillis() + (timeInterval * 1000));
            }
            if (processName == 3) {
                this.controller.finishOpenLoginAuth(preResultCode, operatorType, 3, "2", "0", result, cacheEndTimestamp + "", elapsedTime, enend, preInitAppID, number, false, errorReport);
            } else if (processName != 4) {
                this.controller.notifyPhoneInfoResult(preResultCode, operatorType, processName, "2", "0", result, cacheEndTimestamp + "", elapsedTime, enend, preInitAppID, number, false, errorReport);
                if (SdkState.pendingOpenLoginAuth.getAndSet(false)) {
                    this.controller.finishOpenLoginAuth(preResultCode, operatorType, 3, "2", "0", result, cacheEndTimestamp + "", elapsedTime, enend, preInitAppID, number, false, errorReport);
                }
            } else {
                ShanYanTask.notifyOneKeyLoginResult(this.controller, preResultCode, result);
                AuthReporter.getInstance().report(preResultCode, operatorType, processName, "2", "0", result, cacheEndTimestamp + "", elapsedTime, enend, preInitAppID, number, false, errorReport);
            }
            LogUtils.log("ProcessShanYanLogger", "PreInitialFailEnd code", preResultCode, "processName", processName, "result", result);
        }
    }

    public static class AuthnLoginCallback implements AuthnTaskHelper.LoginCallback {
        public final ShanYanTask controller;

        public AuthnLoginCallback(ShanYanTask controller) {
            this.controller = controller;
        }

        @Override
        public void onLoginStart() {
        }

        @Override
        public void onLoginSuccess(int loginResultCode, String uuid, String uuidResultMsg, String md5, long create, long elapsedTime, long authenticateResultTimestamp) {
            SdkState.requestRunning.set(false);
            SpUtils.putBoolean(this.controller.context, "preResult", true);
            long enend;
            int processType;
            if (SdkState.oneKeyLoginStarted) {
                processType = 4;
                enend = SystemClock.uptimeMillis() - SdkState.loginStartUptime;
                String cacheSuccess = uuidResultMsg;
                String code = "2";
                if (loginResultCode != 1022) {
                    code = "4";
                    cacheSuccess = "一键登录成功";
                    ShanYanTask.notifyOneKeyLoginResult(this.controller, loginResultCode, uuidResultMsg);
                }
                AuthReporter.getInstance().report(loginResultCode, uuid, 4, code, "1", cacheSuccess, SdkState.loginStartTime + "", enend, SystemClock.uptimeMillis() - SdkState.authPageUptime, loginResultCode + "", cacheSuccess, false, false);
            } else if (loginResultCode == 1022) {
                processType = 3;
                enend = SystemClock.uptimeMillis() - create;
                AuthReporter.getInstance().report(loginResultCode, uuid, 3, "2", "1", uuidResultMsg, authenticateResultTimestamp + "", enend, SystemClock.uptimeMillis() - elapsedTime, loginResultCode + "", uuidResultMsg, false, false);
            } else {
                processType = 3;
                this.controller.finishOpenLoginAuth(loginResultCode, uuid, 3, "3", "1", uuidResultMsg, authenticateResultTimestamp + "", SystemClock.uptimeMillis() - create, SystemClock.uptimeMillis() - elapsedTime, loginResultCode + "", "拉起授权页成功", false, false);
            }
            LogUtils.log("ProcessShanYanLogger", "LoginSuccessEnd code", loginResultCode, "processName", processType, "result", uuidResultMsg);
        }

        @Override
        public void onLoginFail(int loginResultCode, String uuid, String uuidResultMsg, int processName, String md5, String create, long loginStartTimestamp, long authorizePageShowTimestamp, long elapsedTime) {
            long sdkFinalResultTime;
            int processType;
            SdkState.requestRunning.set(false);
            if (loginResultCode == 1031) {
                processType = 3;
                this.controller.finishOpenLoginAuth(loginResultCode, uuid, 3, "3", "0", uuidResultMsg, elapsedTime + "", SystemClock.uptimeMillis() - loginStartTimestamp, SystemClock.uptimeMillis() - authorizePageShowTimestamp, md5, create, false, false);
            } else if (SdkState.oneKeyLoginStarted) {
                sdkFinalResultTime = SystemClock.uptimeMillis() - SdkState.loginStartUptime;
                int type = 4;
                if (loginResultCode == 1011) {
                    sdkFinalResultTime = 0;
                    type = 0;
                } else if (loginResultCode == 1023) {
                    type = 2;
                }
                processType = 4;
                ShanYanTask.notifyOneKeyLoginResult(this.controller, loginResultCode, uuidResultMsg);
                AuthReporter.getInstance().report(loginResultCode, uuid, 4, type + "", "0", uuidResultMsg, SdkState.loginStartTime + "", sdkFinalResultTime, SystemClock.uptimeMillis() - SdkState.authPageUptime, md5, create, false, false);
            } else {
                SdkState.loginFailed.set(true);
                int openType = 3;
                if (loginResultCode == 1023) {
                    openType = 2;
                }
                processType = 3;
                this.controller.finishOpenLoginAuth(loginResultCode, uuid, 3, openType + "", "0", uuidResultMsg, elapsedTime + "", SystemClock.uptimeMillis() - loginStartTimestamp, SystemClock.uptimeMillis() - authorizePageShowTimestamp, md5, create, false, false);
            }
            LogUtils.log("ProcessShanYanLogger", "LoginFailEnd code", loginResultCode, "processName", processType, "result", uuidResultMsg);
        }
    }

    /**
     * Success and failure both clear authenticationRunning and deliver through notifyAuthFailure,
     * which also clears authInProgress. Both report under process 11. A success uses a fixed
     * message, and a failure uses sdkType as its stage.
     */
    public static class AuthCheckReporter implements AuthCheckManager.AuthCheckCallback {
        public final ShanYanTask controller;

        public AuthCheckReporter(ShanYanTask controller) {
            this.controller = controller;
        }

        @Override
        public void onAuthStart() {
        }

        @Override
        public void onAuthSuccess(int resultCode, String uuid, String uuidResultMsg, String md5, long firstStageTimestamp, long elapsedTime, long firstStageElapsedTime) {
            LogUtils.log("ProcessShanYanLogger", "AuthSuccessEnd code", resultCode, "operator", uuid, "result", uuidResultMsg);
            SdkState.authenticationRunning.set(false);
            ShanYanTask.notifyAuthFailure(this.controller, resultCode, uuidResultMsg);
            AuthReporter.getInstance().report(resultCode, uuid, 11, "11", "1", "本机号校验成功", firstStageElapsedTime + "", firstStageTimestamp, elapsedTime, resultCode + "", "本机号校验成功", false, false);
        }

        @Override
        public void onAuthFail(int resultCode, String uuid, String uuidResultMsg, int sdkType, String md5, String firstStageTimestamp, long firstStageElapsedTime, long elapsedTime, long initCompleteCallbackSdkResultTime) {
            LogUtils.log("ProcessShanYanLogger", "AuthFailEnd code", resultCode, "method", sdkType, "result", uuidResultMsg);
            SdkState.authenticationRunning.set(false);
            ShanYanTask.notifyAuthFailure(this.controller, resultCode, uuidResultMsg);
            AuthReporter.getInstance().report(resultCode, uuid, 11, sdkType + "", "0", uuidResultMsg, initCompleteCallbackSdkResultTime + "", firstStageElapsedTime, elapsedTime, resultCode + "", firstStageTimestamp, false, false);
        }
    }

    /**
     * One-shot delivery of the init outcome: initListener is cleared after use, so a later outcome
     * is dropped.
     */
    public static class InitStatusTask implements Runnable {
        public final int code;
        public final ShanYanTask controller;
        public final String message;

        public InitStatusTask(ShanYanTask controller, int code, String message) {
            this.controller = controller;
            this.code = code;
            this.message = message;
        }

        @Override
        public void run() {
            InitListener listener = this.controller.initListener;
            if (listener != null) {
                listener.onInitStatus(this.code, this.message);
                this.controller.initListener = null;
            }
        }
    }
}
