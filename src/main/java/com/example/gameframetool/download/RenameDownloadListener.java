/*
 * Listens to a download on behalf of a DownloadApk: it keeps the owner's downloadState in step,
 * forwards each event to a wrapped listener, and on completion renames baseName.extension.tmp to
 * baseName.extension in the external Downloads directory. Unlike the inline listener in
 * DownloadApk, the file name comes from the constructor, and downloadState is left at 2 after
 * completion.
 */
package com.example.gameframetool.download;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.liulishuo.okdownload.DownloadTask;

import java.io.File;

public class RenameDownloadListener extends MyDownloadListener {

    public final Context context;
    public final MyDownloadListener listener;
    /**
     * The task must write baseName.extension.tmp, e.g. with "game" and "apk" it writes
     * game.apk.tmp, which becomes game.apk.
     */
    public final String baseName;
    public final String extension;
    public final DownloadApk owner;

    public RenameDownloadListener(DownloadApk owner, Context context,
                                  String baseName, String extension, MyDownloadListener listener) {
        this.owner = owner;
        this.context = context;
        this.baseName = baseName;
        this.extension = extension;
        this.listener = listener;
    }

    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
        owner.downloadState = 1;
        // Exceptions thrown by the wrapped listener are printed instead of propagating into
        // OkDownload's callback thread.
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
        // Because the state stays at 2, a later owner.downloadWithListener call goes straight to
        // openApk, which uses the owner's url-based name, not baseName.
        owner.downloadState = 2;
        try {
            File fromFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), baseName + "." + extension + ".tmp");
            File toFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), baseName + "." + extension);
            // The target is removed first because File.renameTo may fail when the destination
            // already exists.
            toFile.delete();
            fromFile.renameTo(toFile);
            if (listener != null) {
                listener.completed(task);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void error(DownloadTask task, Exception realCause) {
        // State -1 makes the owner build a new task on its next downloadWithListener call.
        owner.downloadState = -1;
        try {
            if (listener != null) {
                listener.error(task, realCause);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
