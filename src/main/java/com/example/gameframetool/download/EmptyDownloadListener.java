package com.example.gameframetool.download;

import androidx.annotation.NonNull;

import com.liulishuo.okdownload.DownloadTask;

// Each callback fails with a NullPointerException.
public class EmptyDownloadListener extends MyDownloadListener {

    @Override
    public void l(@NonNull DownloadTask task) {
        throw null;
    }

    @Override
    public void m(DownloadTask task, Exception realCause) {
        throw null;
    }

    @Override
    public void e(@NonNull DownloadTask task, long currentOffset, long totalLength) {
        throw null;
    }

}
