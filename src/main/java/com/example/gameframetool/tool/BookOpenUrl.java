/*
 * Opens a school book whose URL points to a .txt file in the reader screen, downloading it first
 * when no local copy exists. The file lives in the app's external Downloads directory as title +
 * ".txt". A download is written under a ".tmp" name and handed to RenameDownloadListener together
 * with the local listener. When the file is already present, and when a download finishes, the
 * local listener's completed callback opens the reader with the book serialized to JSON.
 */
package com.example.gameframetool.tool;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.bifan.txtreaderlib.ui.HwTxtPlayActivity;
import com.example.gameframetool.download.DownloadApk;
import com.example.gameframetool.download.RenameDownloadListener;
import com.example.gameframetool.download.MyDownloadListener;
import com.example.gameframetool.entity.SchoolBookEntity;
import com.example.gameframetool.layer.PowerApplyLayer;
import com.google.gson.Gson;
import com.liulishuo.okdownload.DownloadTask;

import java.io.File;

public class BookOpenUrl {

    public static void openTxtBook(Context context, SchoolBookEntity book){
        if(book.getBook_url().toLowerCase().trim().matches(".*[.]txt.*")){
            DownloadApk downloadApk = new DownloadApk();
            String url = book.getBook_url();
            String title = book.getTitle();
            MyDownloadListener downloadListener = new MyDownloadListener() {
                @Override
                public void completed(@NonNull DownloadTask task) {
                    String bookData = new Gson().toJson(book);
                    // Builds the path from downloadApk.context, fileExtension (the title) and
                    // fileKey ("txt"), so it equals the file checked below; those fields must be
                    // assigned before this callback runs.
                    HwTxtPlayActivity.p(context,
                            new File(downloadApk.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                                    downloadApk.fileExtension + "." + downloadApk.fileKey).getPath(),
                            book.getTitle(), bookData, false);
                }

                @Override
                public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {

                }

                @Override
                public void error(DownloadTask task, Exception realCause) {

                    ToastTool.show(context,"下载失败！");
                }
            };
            // Without storage permission this method starts no download.
            if(PowerApplyLayer.checkStoragePermission(context)){
                downloadApk.context = context;
                downloadApk.url = url;
                downloadApk.fileKey = "txt";
                downloadApk.fileExtension = title;

                // downloadApk is created in this call, so which branch runs depends on
                // DownloadApk's initial field values; state 2 opens the file directly.
                if (downloadApk.downloadState == 0 | downloadApk.downloadState == -1) {
                    downloadApk.downloadTask = null;
                } else if (downloadApk.downloadState == 2) {
                    downloadListener.completed(downloadApk.downloadTask);
                    return ;
                }

                if (downloadApk.downloadTask != null) {
                    downloadApk.downloadTask.cancel();
                } else {
                    File file = new File(
                            context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                            title + "." + "txt");
                    if (!file.exists()) {
                        DownloadTask.Builder builder = new DownloadTask.Builder(url, context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
                        builder.setFilename(title + "." + "txt" + ".tmp");
                        builder.setMinIntervalMillisCallbackProcess(500);
                        // Forces a fresh transfer even if okdownload records the task as finished,
                        // since the local file was just found missing.
                        builder.setPassIfAlreadyCompleted(false);
                        downloadApk.downloadTask = builder.build();
                        downloadApk.downloadTask.enqueue(new RenameDownloadListener(downloadApk, context, title, "txt", downloadListener));
                        // State 1 matches none of 0, -1 or 2. A later call on this same object
                        // would take the downloadTask.cancel() branch.
                        downloadApk.downloadState = 1;

                    } else {
                        // The file already exists, so the reader opens with no network request;
                        // the task argument may be null, and completed does not use it.
                        downloadListener.completed(downloadApk.downloadTask);
                    }
                }
            }
        }
    }
}
