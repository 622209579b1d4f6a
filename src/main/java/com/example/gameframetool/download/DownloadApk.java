/*
 * Downloads an APK from a URL with OkDownload into the app's external Downloads directory, then
 * asks the system to open it with the APK MIME type. The file name comes from MD5.md5(url): data
 * is written to a .apk.tmp file and renamed to .apk on completion, so an existing .apk marks a
 * finished download. downloadState is shared by the instance and the anonymous listener that the
 * task calls back, and it decides whether a call starts a download, cancels one or opens the file.
 */
package com.example.gameframetool.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.example.gameframetool.tool.MD5;
import com.example.gameframetool.tool.ToastTool;
import com.liulishuo.okdownload.DownloadTask;

import java.io.File;
import java.util.Date;

public class DownloadApk {

    /**
     * openApk rebuilds the file name from this field, so it must be set by download or
     * downloadWithListener before openApk runs.
     */
    public String url;

    /**
     * The task callbacks write this field; completed sets 2 and then resets it to 0 after
     * renaming, so a later call checks the file on disk again instead of opening straight away.
     */
    public int downloadState = 0;//0-等待中 -1-下载失败 1-下载中 2-下载完成
    /**
     * While this is non-null in state 1, a further call cancels it rather than starting a second
     * task.
     */
    public DownloadTask downloadTask;

    public Context context;
    public String fileKey;
    public String fileExtension;

    //静态启动下载APK的方法
    public static void startDownload(Context context, String url) {
        ToastTool.show(context, "正在下载中，请稍微！");
        DownloadApk apk = new DownloadApk();
        // completed opens the file through the same instance, whose url was set by download, so
        // the name matches.
        apk.download(context, url , new MyDownloadListener() {
            @Override
            public void completed(@NonNull DownloadTask task) {
                apk.openApk(context);
            }

            @Override
            public void error(DownloadTask task, Exception realCause) {
                //下载失败
                ToastTool.show(context, "下载失败！" + realCause.toString());
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {}

        });
    }

    public void download(Context context, String url, MyDownloadListener listener) {
        this.url = url;
        long startTime = new Date().getTime();
        downloadWithListener(context, url, listener);
    }

    public void downloadWithListener(Context context, String url, MyDownloadListener listener) {
        this.url = url;
        // States 0 and -1 discard any old task so that a new one is built; in state 1 the task is
        // kept, so the check below cancels it, making a repeated call act as a toggle.
        if (downloadState == 0 || downloadState == -1) {
            downloadTask = null;
        } else if (downloadState == 2) {
            openApk(context);
            return;
        }
        if (downloadTask != null) {
            downloadTask.cancel();
            return;
        }
        //已经下载完成
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), MD5.md5(url) + ".apk");
        if (file.exists()) {
            if (listener != null) {
                downloadState = 2;
                // No download ran here, so the task handed over may be null; with a null listener
                // the state is left unchanged.
                listener.completed(downloadTask);
                listener.onAlreadyDownloaded();
            }
            return;
        }
        DownloadTask.Builder builder = new DownloadTask.Builder(url, context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
        // Writing to a .tmp name keeps a partial file from passing the exists() check above.
        builder.setFilename(MD5.md5(url) + ".apk.tmp");
        // Progress callbacks are throttled to at most one every 500 ms.
        builder.setMinIntervalMillisCallbackProcess(500);
        // Even if OkDownload records this task as already completed, it is fetched again rather
        // than passed through.
        builder.setPassIfAlreadyCompleted(false);
        downloadTask = builder.build();
        downloadTask.enqueue(new MyDownloadListener() {
            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
                downloadState = 1;
                try {
                    if (listener != null) {
                        listener.progress(task, currentOffset, totalLength);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            @Override
            public void completed(@NonNull DownloadTask task) {
                downloadState = 2;
                try {
                    // toFile is deleted first because File.renameTo may not replace an existing
                    // file.
                    File fromFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), MD5.md5(url) + ".apk.tmp");
                    File toFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), MD5.md5(url) + ".apk");
                    toFile.delete();
                    fromFile.renameTo(toFile);
                    if (listener != null) {
                        listener.completed(task);
                    }
                    downloadState = 0;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            @Override
            public void error(DownloadTask task, Exception realCause) {
                // State -1 makes the next downloadWithListener call build a fresh task.
                downloadState = -1;
                try {
                    if (listener != null) {
                        listener.error(task, realCause);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        // This is set right after enqueue, before any callback, so an immediate second call
        // already sees a running download and cancels it.
        downloadState = 1;
    }

    public void openApk(Context context) {
        File apkFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), MD5.md5(url) + ".apk");
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                Uri apkUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".fileProvider", apkFile);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
