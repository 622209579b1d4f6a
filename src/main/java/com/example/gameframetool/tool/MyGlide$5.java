package com.example.gameframetool.tool;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Executors;

import java.io.File;

    /**
     * Loads url on a worker thread and decodes the cached file into a bitmap. It reports to a
     * DownloadImage listener on the view's thread.
     */
    public class MyGlide$5 implements Runnable {
        @Override
        public void run() {
            try {
                //加载
                RequestBuilder requestBuilder=Glide.with(glide.getContext())
                        .downloadOnly();
                requestBuilder = requestBuilder.load(url);
                RequestFutureTarget target =
                        (RequestFutureTarget) requestBuilder.submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                // Blocks this thread until the load finishes. A failed load throws and ends in
                // onFailed.
                File getFile= (File) target.get();
                Bitmap loaded= DrawableTool.getInstance()
                    .loadBitmap(getFile.getAbsolutePath());

                // A null bitmap is reported as onFailed, not onLoaded. Every listener call goes
                // through view.post, so none runs on this worker thread.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loaded != null) {
                            listener.onLoaded(loaded);
                        }else {
                            listener.onFailed();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailed();
                    }
                });
            }
        }

        public final MyGlide glide;
        public final String url;
        public final View view;
        public final MyGlide.DownloadImage listener;

        public MyGlide$5(MyGlide glide, String url, View view, MyGlide.DownloadImage listener) {
            this.glide = glide;
            this.url = url;
            this.view = view;
            this.listener = listener;
        }
    }
