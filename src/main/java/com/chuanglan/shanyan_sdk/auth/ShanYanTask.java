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
import com.chuanglan.shanyan_sdk.tool.SignalStrengthMonitor$2;
import com.chuanglan.shanyan_sdk.tool.UiConfigManager;
import com.chuanglan.shanyan_sdk.utils.ActivityLifecycleMonitor;
import com.chuanglan.shanyan_sdk.utils.DeviceInfoUtils;
import com.chuanglan.shanyan_sdk.utils.LogUtils;
import com.chuanglan.shanyan_sdk.utils.SpUtils;
import com.chuanglan.shanyan_sdk.utils.StateResetUtils;
import com.chuanglan.shanyan_sdk.utils.StateResetUtils$1;
import com.chuanglan.shanyan_sdk.utils.StringUtils;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.sdk.base.api.ToolUtils;

import java.util.Timer;
import java.util.concurrent.ExecutorService;

/**
 * Process-wide holder for the listeners, UI configs and AuthnHelper used by the login flow.
 * Listener callbacks are never invoked inline; each is handed to DeviceInfoUtils.execute.
 */
public class ShanYanTask {


    public static volatile ShanYanTask sInstance;

    public AuthnHelper authnHelper;
    public Context context;
    public OneKeyLoginListener oneKeyLoginListener;
    public AuthenticationExecuteListener authenticationExecuteListener;
    public InitListener initListener;
    public Button authButton;
    public GetPhoneInfoListener getPhoneInfoListener;
    public OpenLoginAuthListener openLoginAuthListener;


    public String operatorType = "0";
    public boolean sdkReady;
    public ExecutorService executor;
    public ShanYanUIConfig shanYanUIConfig = null;
    public ShanYanUIConfig portraitUIConfig = null;
    public ShanYanUIConfig landUIConfig = null;

    /**
     * The listener is read again inside the runnable because the field may change or become null
     * before the runnable runs.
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

    public static void notifyAuthFailure(final ShanYanTask task, final int code, final String resultString) {
        // Cleared before the listener check, so a new authentication can start even if no one is
        // listening.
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
        // Every init repoints each helper's callback at this task, replacing handlers from an
        // earlier call.
        LoginTaskManager.getInstance().callback = new ShanYanTask$10(this);
        ErrorReporter.getInstance().callback = new ShanYanTask$11(this);
        AuthnTaskHelper.getInstance().callback = new ShanYanTask$12(this);
        AuthCheckManager.getInstance().callback = new ShanYanTask$13(this);

        /**
         * 初始化mAuthnHelper参数
         */
        authnHelper = AuthnHelper.getInstance(context);
        //初始化LoginTaskManager
        LoginTaskManager loginTaskManager = LoginTaskManager.getInstance();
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
        if (StringUtils.isEmpty(cacheVersion) || !"2.3.2.4".equals(cacheVersion)) {
            // The version is written before clearing is attempted, so a clearing failure is not
            // retried on the next init.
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
            boolean allowHttpMonitor = SdkState.reportEnabled;
            if (allowHttpMonitor) {
                long diffTime = SpUtils.getLong(context, "reportFlag", 600L);
                String backgroundReport = SpUtils.getString(context, "backrp", "1");
                // The background hook is installed only when reporting is enabled, reportFlag is
                // neither -1 nor 0 (default 600) and backrp is "1" (default).
                if (diffTime != -1L && diffTime != 0L && "1".equals(backgroundReport)) {
                    // Requires an Application context. Any other Context throws
                    // ClassCastException, which the outer catch swallows, skipping the hook
                    // without failing init.
                    Application application = (Application) context;
                    // The monitor is created and registered once per process; later inits reuse
                    // it.
                    if (ActivityLifecycleMonitor.instance == null) {
                        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitor.instance = new ActivityLifecycleMonitor(null);
                        if (application != null) {
                            application.registerActivityLifecycleCallbacks(monitor);
                        }
                    }
                    //先移除再添加，避免重复注册
                    ActivityLifecycleMonitor.LifecycleListener removedListener = authReporter.lifecycleListener;
                    ActivityLifecycleMonitor removeMonitor = ActivityLifecycleMonitor.instance;
                    if (removeMonitor == null) {
                        throw new RuntimeException(" has not been initialized.");
                    }
                    // The listener list is mutated only while holding its own lock.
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


        // Signal monitoring is set up off the calling thread. It is skipped silently when context
        // is null.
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
                        // The existing HandlerThread is reused and started only if not alive. A
                        // new handler is bound to its looper on each init.
                        if (monitor.handlerThread != null) {
                            if (!monitor.handlerThread.isAlive()) {
                                monitor.handlerThread.start();
                            }
                        } else {
                            HandlerThread handlerThread = new HandlerThread("handlerThread");
                            monitor.handlerThread = handlerThread;
                            handlerThread.start();
                        }
                        monitor.handler = new SignalStrengthMonitor$2(monitor, monitor.handlerThread.getLooper());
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
     * Precedence: both orientation configs, then whichever single orientation config exists, then
     * the general config. With none set, a default config is stored directly.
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

        // AuthnHelper always receives a theme from a fresh default builder, whatever configs were
        // chosen above.
        authnHelper.setAuthThemeConfig(new ShanYanUIConfig.Builder().build().themeConfigBuilder.build());
    }

    /**
     * Double-checked locking. Because sInstance is volatile, a thread that sees it non-null also
     * sees a fully constructed object.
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
        // Only one instance of this task runs at a time; see the requestRunning gate below.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    int timeOut = SpUtils.getInt(ShanYanTask.this.context, "getPhoneInfoTimeOut", 4);
                    String operator = DeviceInfoUtils.getOperator(ShanYanTask.this.context);
                    // The stored timeout is in seconds (default 4), so the default gives a 4000 ms
                    // delay.
                    long delay = timeOut * 1000;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    //取号超时定时器
                    if (StateResetUtils.timer == null) {
                        StateResetUtils.timer = new Timer();
                    }
                    StateResetUtils.timer.schedule(new StateResetUtils$1(operator, lastFlag, uptimeMillis, uniqueTime, intervalTime), delay);
                    // With flowState 0, a fresh request starts unless the stored accOff flag is 1,
                    // which fails with 1032. State 2 retries through ErrorReporter. Any other
                    // value does nothing here and leaves the timer to fire.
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
                    // The timer is cancelled first so the failure below is not followed by a
                    // timeout report for the same call.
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
        // requestRunning allows only one task in flight. A call made while one is running is
        // dropped, except lastFlag 3, which only marks phoneInfoPending.
        if (context != null && this.executor != null) {
            LogUtils.debug("ProcessShanYanLogger", "getPhoneInfoMethod processName", lastFlag);
            if (!SdkState.requestRunning.getAndSet(true)) {
                this.executor.execute(runnable);
            } else if (lastFlag == 3) {
                SdkState.phoneInfoPending.set(true);
            }
        } else {
            // Without a context or executor, the call ends at once with 1014 and no timer is
            // scheduled.
            notifyPhoneInfoResult(1014, "Unknown_Operator", lastFlag, "1", "0", StringUtils.buildMessage(1014, "未初始化", "未初始化"), intervalTime + "", 0L, 0L, "1014", "getPhoneInfoMethod()未初始化", true, true);
        }
    }


    /**
     * One-shot delivery. The listener is cleared after its first result, so later results for the
     * same request are ignored. The report is sent only if a listener received the result.
     */
    public final void notifyPhoneInfoResult(final int code, final String operator, final int lastFlag, final String inExp, final String cacheHit, final String returnMsg, final String extend, final long uniTime, final long totalTime, final String monitorCode, final String method, final boolean isPrivate, final boolean listenerStates) {
        if (getPhoneInfoListener != null) {
            // The timer is cancelled only when a listener is set; with no listener it is left
            // running.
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
     * The timer and both request flags are always reset, even with no listener, so a new
     * getPhoneInfo can start. Unlike notifyPhoneInfoResult, the report goes out on the calling
     * thread.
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


}
