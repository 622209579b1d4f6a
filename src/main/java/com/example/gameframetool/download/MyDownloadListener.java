/*
 * Narrows OkDownload's DownloadListener3 to the callbacks this package uses: connection reports
 * become progress, retries become error with a null cause, and started, canceled and warn are
 * ignored. Subclasses implement completed, error and progress, and may override
 * onAlreadyDownloaded, which is empty by default.
 */
package com.example.gameframetool.download;

import androidx.annotation.NonNull;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener3;

public abstract class MyDownloadListener extends DownloadListener3 {

    // Called after completed() when the APK is already on disk and no download was started
    public void onAlreadyDownloaded() {
    }

    @Override
    public void connected(@NonNull DownloadTask task, int blockIndex, long currentOffset, long totalLength) {
        // Reports the offset at connection time, so listeners see where a resumed download starts
        // before any data arrives.
        progress(task, currentOffset, totalLength);
    }

    @Override
    public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
        // Implementations of error must accept a null realCause, because a retry reports no
        // exception.
        error(task, null);
    }

    @Override
    public void started(@NonNull DownloadTask task) {
    }

    @Override
    public void canceled(@NonNull DownloadTask task) {
    }

    @Override
    public void warn(@NonNull DownloadTask task) {
    }

    @Override
    public abstract void completed(@NonNull DownloadTask task);

    @Override
    public abstract void error(DownloadTask task, Exception realCause);

}
