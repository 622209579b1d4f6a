package com.example.gameframetool;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.example.gameframetool.ad.AdCustomController;
import com.example.gameframetool.ad.AdInitCallback;
import com.example.gameframetool.ad.AdTool;
import com.example.gameframetool.api.PhoneInfo;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.tool.SySdkTool;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.commonsdk.UMConfigure;

/**
 * The application. The SDKs that collect device data start only once the user has agreed to the
 * privacy terms (switch "AgreementHintLayer"), here at start or from the consent screen.
 */
public class App extends Application {

    public static App instance;
    public static Context context;
    public static int statusBarHeight;
    public static AppConfig appConfig = new AppConfig();

    static {
        // every SmartRefreshLayout needs a header and a footer to refresh and load more
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static class AppConfig {
        // one mute state for every mute-managed video
        public boolean videoMute;
    }

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        if (LocalDb.getInstance().getSwitch("AgreementHintLayer")) {
            initAfterAgreement();
        }
    }

    public static String getVersionName() {
        try {
            return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void initAfterAgreement() {
        AdTool adTool = AdTool.getInstance();
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId("YOUR_CSJ_APP_ID")
                .customController(new AdCustomController(adTool))
                .build(), new AdInitCallback(adTool));
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", PhoneInfo.getInstance().getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
        OneKeyLoginManager.getInstance().init(context, "YOUR_SHANYAN_APP_ID", SySdkTool.initListener);
    }

    /**
     * The phone-state answer SySdkTool keeps is asked again after a grant.
     */
    public static void initAfterPermission() {
        SySdkTool.permissionState = -1;
    }
}
