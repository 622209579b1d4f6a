/*
 * Runs an app-update check. checkUpdate fills an UpdateAppManager.Builder with request parameters,
 * a version-check URL, an OkGo-based HTTP utility, a download directory and an app key, then hands
 * the builder to UpdateAppManager together with a callback. The callback's c turns the server JSON
 * into an UpdateAppBean, and its b reacts to an error string. silent suppresses the toasts in
 * both.
 */
package com.example.gameframetool.tool;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.example.gameframetool.App;
import com.example.gameframetool.api.PhoneInfo;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.update.JsonHelper;
import com.example.gameframetool.update.OkGoUpdateHttpUtil;
import com.example.gameframetool.update.UpdateResponse;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.ExceptionHandlerHelper;

import java.util.HashMap;

public class UpdateAppTool {
    public static void checkUpdate(final Context context, final boolean silent) {
        UpdateAppManager.Builder builder = new UpdateAppManager.Builder();
        builder.h = true;

        PhoneInfo phoneInfo = PhoneInfo.getInstance();
        // The request carries a fixed app_name plus whatever common parameters PhoneInfo adds to
        // the same map.
        HashMap<String, String> params = new MyMap();
        params.put("app_name", "com.example.app");
        phoneInfo.addCommonParams(params);
        builder.i = params;
        // This cast throws ClassCastException unless context is an Activity.
        builder.a = (Activity) context;
        // The URL is the plain concatenation of UrlCenter's base URL, API version path and app
        // version path; no separator is added here.
        builder.c = UrlCenter.getInstance().baseUrl + UrlCenter.getInstance().apiVersionPath + UrlCenter.getInstance().appVersionPath;

        ExceptionHandler exceptionHandler = new ExceptionHandler() {
            @Override
            public void onException(Exception e) {
                e.printStackTrace();
            }
        };
        // 全局异常处理只设置一次
        if (ExceptionHandlerHelper.a == null) {
            synchronized (ExceptionHandlerHelper.class) {
                if (ExceptionHandlerHelper.a == null) {
                    ExceptionHandlerHelper.a = exceptionHandler;
                }
            }
        }
        builder.b = new OkGoUpdateHttpUtil();

        if (builder.getActivity() == null || builder.b == null || TextUtils.isEmpty(builder.c)) {
            throw new NullPointerException("必要参数不能为空");
        }
        // 未指定下载目录时使用缓存目录
        if (TextUtils.isEmpty(builder.g)) {
            String path;
            // The internal cache dir is used only when external storage is not in the "mounted"
            // state and is removable. Otherwise the external cache dir is tried, and a failure or
            // empty path there falls back to the public Downloads directory.
            if (!Environment.getExternalStorageState().equals("mounted") && Environment.isExternalStorageRemovable()) {
                path = builder.getActivity().getCacheDir().getAbsolutePath();
            } else {
                try {
                    path = builder.getActivity().getExternalCacheDir().getAbsolutePath();
                } catch (Exception e) {
                    e.printStackTrace();
                    path = "";
                }
                if (TextUtils.isEmpty(path)) {
                    path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            .getAbsolutePath();
                }
            }
            builder.g = path;
        }
        // 未指定 key 时从 meta-data 读取 UPDATE_APP_KEY
        if (TextUtils.isEmpty(builder.f)) {
            Context activity = builder.getActivity();
            String appKey = null;
            // Any lookup failure, including a missing meta-data bundle, leaves appKey null, and an
            // empty key leaves builder.f unset.
            try {
                appKey = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), 128).metaData
                        .getString("UPDATE_APP_KEY");
            } catch (Exception e) {
            }
            if (!TextUtils.isEmpty(appKey)) {
                builder.f = appKey;
            }
        }

        new UpdateAppManager(builder, null).b(new UpdateCallback() {

            /**
             * 解析json
             *
             * @param json 服务器返回的json
             * @return UpdateAppBean
             */
            @Override
            public UpdateAppBean c(String json) {
                UpdateAppBean updateAppBean = new UpdateAppBean();
                try {
                    UpdateResponse appVersion = JsonHelper.fromGson(json, UpdateResponse.class);
                    // A response whose code is not the string "200", or that has no data, yields
                    // an empty bean and shows no toast, even when silent is false.
                    if (!"200".equals(appVersion.getCode()) || appVersion.getData() == null) {
                        return updateAppBean;
                    }

                    updateAppBean
                            .setNewVersion(appVersion.getData().getVersion())
                            .setUpdateLog(appVersion.getData().getContent())
                            .setApkFileUrl(appVersion.getData().getUrl());

                    long netVersion = appVersion.getData().getIn_version();
                    App.getVersionName();
                    // Example: in_version 27 sets update to "Yes"; 26 or lower sets it to "No".
                    if (netVersion > 26) {
                        updateAppBean.setUpdate("Yes");
                    } else {
                        updateAppBean.setUpdate("No");
                    }

                    // Only is_force equal to 1 sets the constraint; any other value leaves the
                    // bean's default.
                    if (appVersion.getData().getIs_force() == 1) {
                        updateAppBean.setConstraint(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a parse failure the bean is still returned, partly filled if the failure
                    // came after the setters. Silent callers skip the toast and the log.
                    if (silent) return updateAppBean;
                    ToastTool.show(context, "网络数据异常，请稍后再试!");
                    Log.e("tag", "error:::", e);
                }

                return updateAppBean;
            }

            /**
             * 没有新版本
             */
            @Override
            public void b(String error) {
                if (silent) return;
                ToastTool.show(context, "现在已经是最新版本了");
            }
        });
    }
}
