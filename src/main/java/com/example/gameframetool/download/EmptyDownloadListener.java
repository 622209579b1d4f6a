/*
 * Makes MyDownloadListener instantiable by overriding completed, error and progress, so an object
 * of it can be passed wherever a listener is required.
 */
package com.example.gameframetool.download;

import androidx.annotation.NonNull;

import com.liulishuo.okdownload.DownloadTask;

// Each callback fails with a NullPointerException.
public class EmptyDownloadListener extends MyDownloadListener {

    @Override
    public void completed(@NonNull DownloadTask task) {
        throw null;
    }

    @Override
    public void error(DownloadTask task, Exception realCause) {
        throw null;
    }

    @Override
    public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
        throw null;
    }

}
