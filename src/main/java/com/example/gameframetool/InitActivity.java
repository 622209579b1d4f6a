/*
 * Runs the launch screen. It first starts an init request and, once layout has run, records the
 * status bar height, sets up the download and QR libraries, and checks permissions. It then tries
 * a network splash ad, then a cached or freshly fetched image ad, and finally opens the main
 * screen. Each path that continues ends in goToMainDelayed, which starts MainActivity and finishes
 * this screen three seconds later. The "openAd" entry in LocalDb is shared: initHttp writes it and
 * showOpenAd reads it. In the shown code, showSplashAd runs only once permissions are all granted,
 * and initHttp only when the splash ad is not shown.
 */
package com.example.gameframetool;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.MainThread;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.databinding.ActivityInitBinding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.InitEntity;
import com.example.gameframetool.entity.OpenAdEntity;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.UrlOpenTool;
import com.liulishuo.filedownloader.FileDownloader;
import com.lzy.okgo.model.Response;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

public class InitActivity extends BaseActivity<ActivityInitBinding> {
    public static Class activityClass = InitActivity.class;

    /**
     * Casts the context to Activity, so callers must pass one; NEW_TASK together with CLEAR_TASK
     * drops every activity already in the task, leaving this screen as the only one.
     */
    public static void start(Context context) {
        ((Activity) context).startActivity(new Intent((Activity) context, activityClass)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }


    /**
     * Delay in milliseconds used when goToMainDelayed is given 0; every "go now" call in this
     * class passes 0 and so waits 1000 ms.
     */
    public static int splashDelay = 1000;
    /**
     * When still alive, showOpenAd interrupts it and sets it to null before showing an image ad.
     */
    public Thread splashThread;

    @Override
    public void initView() {
        // The ad container stays hidden until a splash view or image ad is put into it.
        mBinding.adLayout.setVisibility(View.GONE);
        getWindow().setBackgroundDrawable(null);
    }

    @Override
    public void initData() {
        // Init config is fetched with the cache key appInit2 and stored by saveObj only when isErr
        // reports no error; it runs alongside the permission and ad flow and nothing below waits
        // for it.
        Api.getInstance().postWithCache(UrlCenter.getInstance().initDataPath, new MyMap(), new JsonCallback<HttpEntity<InitEntity>>() {
            @Override
            public void myOnSuccess(Response<HttpEntity<InitEntity>> response) {
                if (isErr(response.body(), getContext())) return;
                saveObj(response);
            }
        }, "appInit2");
        // Posting to rootView runs after the first layout pass, so statusH has a real height to
        // record as the status bar height.
        mBinding.rootView.post(new Runnable() {
            @Override
            public void run() {
                App.statusBarHeight = mBinding.statusH.getHeight();
                FileDownloader.setup(getContext());
                ZXingLibrary.initDisplayOpinion(getContext());
                try {
                    // The three checks chain: each later check runs only while the earlier ones
                    // were granted, so the variable ends as GRANTED only if storage write, camera
                    // and phone state are all granted.
                    int permissionStorageCheck = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // 判断是否有相机权限
                    if (permissionStorageCheck == PackageManager.PERMISSION_GRANTED) {
                        permissionStorageCheck = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
                    }
                    if (permissionStorageCheck == PackageManager.PERMISSION_GRANTED) {
                        permissionStorageCheck = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE);
                    }

                    // 没有权限，申请权限。
                    if (permissionStorageCheck != PackageManager.PERMISSION_GRANTED) {
                        // Asks for all four permissions with request code 1; the answer arrives in
                        // onRequestPermissionsResult, which decides whether to go on to
                        // showSplashAd.
                        ActivityCompat.requestPermissions(getContext(), permissions, 1);
                    } else {
                        //有权限 开始跳转
                        showSplashAd();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void initHttp() {
        // A one-element array lets the anonymous callback read and change the flag. It becomes
        // false when a cached image ad was shown, so a fresh ad from the server is then only
        // saved, not shown over it.
        boolean[] is_go_to_main = {true};
        is_go_to_main[0] = !showOpenAd();
        Api.getInstance().postRequest(UrlCenter.getInstance().openAdPath, new MyMap(), new JsonCallback<HttpEntity<OpenAdEntity>>() {
            @Override
            public void myOnSuccess(Response<HttpEntity<OpenAdEntity>> response) {
                try {
                    if (response.body() == null || response.body().getData() == null) {
                        // With no ad data the app still moves on after the default 1000 ms, even
                        // when a cached ad is already on screen with its own timer scheduled.
                        goToMainDelayed(0);
                    } else {
                        // The new ad replaces the cached one, so the next launch shows it even
                        // when this launch already showed the older one.
                        LocalDb.getInstance().saveObject(response.body().getData(), "openAd");
                        if (is_go_to_main[0]) {
                            is_go_to_main[0] = !showOpenAd();
                        }

                        if (is_go_to_main[0]) {
                            goToMainDelayed(0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    goToMainDelayed(0);
                }
            }

            @Override
            public void onError(Response<HttpEntity<OpenAdEntity>> response) {
                super.onError(response);
                goToMainDelayed(0);
            }
        });
    }

    //权限
    public static String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public void showSplashAd() {
        // Needs a non-null first entry in BuildConfig.appIds as the ad slot id; otherwise the
        // network splash ad is skipped and initHttp handles the image ad and navigation.
        if (BuildConfig.appIds != null && BuildConfig.appIds.length > 0 && BuildConfig.appIds[0] != null) {
            TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(BuildConfig.appIds[0]) //广告位id
                    .setImageAcceptedSize(1080, 1920)
                    .build();
            // The trailing 3000 is the load timeout in milliseconds passed to the SDK; error,
            // timeout, a null ad or a null splash view all fall back to initHttp.
            mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                @MainThread
                public void onError(int i, String s) {
                    initHttp();
                }

                @Override
                @MainThread
                public void onTimeout() {
                    initHttp();
                }

                @Override
                @MainThread
                public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                    //获取SplashView
                    if (ttSplashAd == null) {
                        initHttp();
                        return;
                    }
                    View view = ttSplashAd.getSplashView();
                    // If the view exists but the activity is already finishing, neither branch
                    // runs and nothing further is scheduled.
                    if (view != null && !isFinishing()) {
                        mBinding.adLayout.setVisibility(View.VISIBLE);
                        mBinding.adLayout.removeAllViews();
                        //把SplashView 添加到ViewGroup中
                        mBinding.adLayout.addView(view);
                        //设置SplashView的交互监听器
                        ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked(View view, int type) {
                            }

                            @Override
                            public void onAdShow(View view, int type) {
                            }

                            @Override
                            public void onAdSkip() {
                                // Skipping or letting the ad run out both go to the main screen
                                // after the default 1000 ms; clicks and impressions need no
                                // handling here.
                                goToMainDelayed(0);
                            }

                            @Override
                            public void onAdTimeOver() {
                                goToMainDelayed(0);
                            }
                        });
                    } else if (view == null) {
                        initHttp();
                    }
                }
            }, 3000);

        } else {
            initHttp();
        }
    }

    //跳转
    public void goToMainDelayed(int delay) {
        // 0 means "use splashDelay", so a caller cannot ask for an immediate jump; showOpenAd
        // passes seconds times 1000 instead, e.g. 3000 for a 3-second ad.
        if (delay == 0) {
            delay = splashDelay;
        }
        mBinding.rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                //有权限 开始跳转
                MainActivity.restartMain(getContext());
                // This screen is finished 3000 ms after MainActivity is started, not at once; the
                // isFinishing check avoids a second finish if it is already closing.
                mBinding.rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            finish();
                        }
                    }
                }, 3000);
            }
        }, delay);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 removes the exit animation, so leaving this screen has no transition.
        overridePendingTransition(0, 0);
    }

    //显示开屏图片广告
    public boolean showOpenAd() {
        try {
            if (splashThread != null && splashThread.isAlive()) {
                splashThread.interrupt();
                splashThread = null;
            }
            // Reads the ad that initHttp stored under openAd on this or an earlier launch; without
            // one nothing is shown and false tells the caller to schedule navigation itself.
            OpenAdEntity entity = (OpenAdEntity) LocalDb.getInstance().readObject("openAd");
            if (entity == null) {
                return false;
            }
            int[] second = {entity.getSecond()};
            // Display time is kept within 1 to 9 seconds: 0, negative, or 10 and above become 3,
            // so a stored value of 12 shows for 3 s while 5 stays 5 s.
            if (second[0] <= 0 || second[0] >= 10) {
                second[0] = 3;
            }
            mBinding.adLayout.setVisibility(View.VISIBLE);
            //填充背景图
            ImageView image = new ImageView(getContext());
            image.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            image.setAdjustViewBounds(true);
            mBinding.adLayout.addView(image);
            MyGlide.getInstance().loadImage(image, entity.getImg());
            //点击事件
            mBinding.ad.setOnClickListener(v -> {
                // The click listener sits on the binding's ad view rather than the new ImageView,
                // and does nothing when the url is null or empty.
                if (entity.getUrl() != null && !"".equals(entity.getUrl())) {
                    UrlOpenTool.open(getContext(), entity.getUrl());
                }
            });
            //指定时间后关闭
            goToMainDelayed(second[0] * 1000);
            // True means navigation is already scheduled for the ad's display time, which is how
            // initHttp knows not to schedule it again.
            return true;
        } catch (Exception e) {
            // On any failure the container is hidden and false is returned so the caller schedules
            // navigation instead.
            e.printStackTrace();
            //错误的时候隐藏
            mBinding.adLayout.setVisibility(View.GONE);
            return false;
        }
    }

    @Override
    public boolean isSwipeBack() {
        return false;
    }

    //不能返回
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) is swallowed, keeping the user on the launch
        // flow; repeated key events fall through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // Only grantResults[0] is checked, which matches the first requested permission,
                // CAMERA; the other three results do not decide whether the splash ad flow
                // continues.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //检测到有权限 跳转
                    showSplashAd();
                } else {
                    // The dialog cannot be cancelled, so its button is the only way out, and it
                    // finishes this screen instead of continuing.
                    Dialog dialog = new AlertDialog.Builder(this)
                            .setTitle("警告！")
                            .setMessage("如果读取文件权限不授权的话，部分功能将无法正常使用！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    finish();
                                }
                            })
                            .setCancelable(false).
                                    create();
                    dialog.show();
                }
                break;
            }
            default: {
                break;
            }
        }
    }


}
