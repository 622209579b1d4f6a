/*
 * Downloads a URL with FileDownloader into the shared Pictures folder as an .mp4 and shows a
 * spinner dialog with percent progress. On completion the dialog closes and ImageSendBroadcastTool
 * is told about the file. Then either a success toast with the path appears or the caller's
 * onConfirm runs. On error the dialog closes and a failure toast shows. MyFileDownloadListener
 * supplies empty bodies, so the anonymous listener handles only completed, error and progress.
 */
package com.example.gameframetool.tool;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Environment;
import android.view.View;
import android.view.Window;

import com.example.gameframetool.layer.PowerApplyLayer;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.DownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.Date;

public class DownloadTool {
    public static void download(String url, Activity activity){
        // Plain download with no confirm callback, so completion shows the toast with the saved
        // path.
        downloadToPictures(url,activity,null);
    }

    public static void downloadToPictures(final String url, final Activity activity, final View.OnClickListener onConfirm){

        // Missing storage permission returns before the dialog or the task is created.
        if (!PowerApplyLayer.checkStoragePermission(activity)){
            return;
        }

        String path = "/sdcard/" + Environment.DIRECTORY_PICTURES;
        // The name is the MD5 of the URL followed by milliseconds / 1000 * 60 in integer math,
        // e.g. 1000500 ms gives 60000. The value changes each second, so repeated downloads of one
        // URL get separate files.
        final File file = new File(path,MD5.md5(url + new Date().getTime() / 1000 * 60)+ ".mp4");

        MyLog.logError("saveToPictures","" + file.getPath());

        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("下载中");
        progressDialog.show();

        BaseDownloadTask task = FileDownloader.getImpl().create(url);
        String filePath = file.getPath();
        // false tells FileDownloader that the path is the target file, not a directory.
        task.setPath(filePath, false);
        task.setListener(new MyFileDownloadListener() {
                    @Override
                    public void completed(BaseDownloadTask task) {

                        if(progressDialog != null && progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }

                        ImageSendBroadcastTool.sendBroadcast(activity,file);
                        if(onConfirm == null) {
                            ToastTool.show(activity, "下载成功！文件保存在" + file.getPath());
                        }else{
                            // The confirm callback gets a null view, so it must not rely on its
                            // argument.
                            onConfirm.onClick(null);
                        }
                    }

                    @Override
                    public void error(BaseDownloadTask task, Throwable ex) {

                        if(progressDialog != null && progressDialog.isShowing()){
                            progressDialog.dismiss();
                        }

                        ToastTool.show(activity,"下载失败！");
                    }

                    @Override
                    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        int progress = 0;
                        if(totalBytes != 0){
                            // Floating-point division avoids integer truncation: 512 of 2048 bytes
                            // gives 25. A zero total leaves 0% instead of dividing by zero.
                            progress = (int) (soFarBytes / (0. + totalBytes) * 100);
                        }
                        progressDialog.setMessage("下载中(" + progress + "%)");
                    }

                });
        task.start();
    }

    /**
     * Gives empty bodies for the remaining callbacks, leaving completed, error and progress to subclasses.
     */
    public static abstract class MyFileDownloadListener extends FileDownloadListener {
        @Override
        public void blockComplete(BaseDownloadTask task) {

        }

        @Override
        public void connected(BaseDownloadTask task, String etag, boolean fromBreakpoint, int soFarBytes, int totalBytes) {

        }

        @Override
        public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

        }

        @Override
        public void retry(BaseDownloadTask task, Throwable e, int soFarBytes, int totalBytes) {

        }

        @Override
        public void started(BaseDownloadTask task) {

        }

        @Override
        public void warn(BaseDownloadTask task) {

        }
    }
}
