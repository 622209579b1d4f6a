// Stand-in for update-app (com.vector.update_app.UpdateAppManager): b(callback) asks the Builder's HttpManager for the
// update JSON (POST when h), has the callback parse it, shows an AlertDialog for a new version and downloads the apk
// into the Builder's path through the HttpManager, then opens it for install.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.vector.update_app.listener.ExceptionHandlerHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {
    private final Builder builder;

    public UpdateAppManager(Builder builder, Object unused) {
        this.builder = builder;
    }

    public void b(UpdateCallback callback) {
        HttpManager.Callback check = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                try {
                    UpdateAppBean bean = callback.c(result);
                    if (bean != null && "Yes".equals(bean.update)) showDialog(bean);
                    else callback.b("没有新版本");
                } catch (Exception e) {
                    if (ExceptionHandlerHelper.a != null) ExceptionHandlerHelper.a.onException(e);
                    callback.b(e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                callback.b(error);
            }
        };
        Map<String, String> params = builder.i == null ? new HashMap<>() : builder.i;
        if (builder.h) builder.b.asyncPost(builder.c, params, check);
        else builder.b.asyncGet(builder.c, params, check);
    }

    /**
     * Shows a plain AlertDialog here; update-app shows its own dialog fragment, which can also let
     * the user ignore this version.
     */
    private void showDialog(UpdateAppBean bean) {
        Activity activity = builder.a;
        if (activity.isFinishing()) return;
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity)
                .setTitle("是否升级到" + bean.newVersion + "版本？")
                .setMessage(bean.updateLog)
                .setCancelable(!bean.constraint)
                .setPositiveButton("升级", (d, w) -> download(bean));
        if (!bean.constraint) dialog.setNegativeButton("取消", null);
        dialog.show();
    }

    private void download(UpdateAppBean bean) {
        Activity activity = builder.a;
        String name = bean.apkFileUrl.substring(bean.apkFileUrl.lastIndexOf('/') + 1);
        if (!name.endsWith(".apk")) name = "update.apk";
        ProgressDialog progress = new ProgressDialog(activity);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMax(100);
        progress.setCancelable(false);
        // Downloads through the HttpManager under an in-app progress dialog; update-app runs the
        // download in its own service with a notification.
        builder.b.download(bean.apkFileUrl, builder.g, name, new HttpManager.FileCallback() {
            @Override
            public void a(float fraction, long total) {
                progress.setProgress((int) (fraction * 100));
            }

            @Override
            public void b(File file) {
                progress.dismiss();
                try {
                    // Passes the file as a file: Uri here; update-app hands it to the installer
                    // through a FileProvider.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception e) {
                    if (ExceptionHandlerHelper.a != null) ExceptionHandlerHelper.a.onException(e);
                    Toast.makeText(activity, "已下载到" + file.getAbsolutePath(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void c() {
                progress.show();
            }

            @Override
            public void onError(String error) {
                progress.dismiss();
                Toast.makeText(activity, "下载失败：" + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static class Builder {
        public Activity a;
        public HttpManager b;
        public String c;
        public String f;
        public String g;
        public boolean h;
        public Map<String, String> i;

        public Activity getActivity() {
            return a;
        }
    }
}
