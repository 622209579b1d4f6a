package com.example.gameframetool.download;

import androidx.annotation.NonNull;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener3;

public abstract class MyDownloadListener extends DownloadListener3 {

    // Called after l() when the APK is already on disk and no download was started
    public void onAlreadyDownloaded() {
    }

    @Override
    public void c(@NonNull DownloadTask task, int blockIndex, long currentOffset, long totalLength) {
        e(task, currentOffset, totalLength);
    }

    @Override
    public void f(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
        m(task, null);
    }

    // The download's progress, end and failure reach the three callbacks below.
    @Override
    public void e(@NonNull DownloadTask task, long currentOffset, long totalLength) {
        onProgress(task, currentOffset, totalLength);
    }

    @Override
    public void l(@NonNull DownloadTask task) {
        onCompleted(task);
    }

    @Override
    public void m(DownloadTask task, Exception realCause) {
        onFailed(task, realCause);
    }

    public void onProgress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
    }

    public void onCompleted(@NonNull DownloadTask task) {
    }

    public void onFailed(DownloadTask task, Exception realCause) {
    }

}
