package com.example.gameframetool.tool;

import android.view.View;

    /**
     * Task for loadThenClick. It waits for downloadImage on this worker thread, then posts the
     * click back through the view.
     */
    public class MyGlide$3 implements Runnable {
        @Override
        public void run() {
            try {
                //加载
                glide.downloadImage(url);

                view.post(new MyGlide$3$1(this));
            } catch (Exception e) {
                e.printStackTrace();
                // On any failure the click still fires, but with a null view.
                view.post(new MyGlide$3$2(this));
            }
        }

        public final MyGlide glide;
        public final String url;
        public final View view;
        public final View.OnClickListener listener;

        public MyGlide$3(MyGlide glide, String url, View view, View.OnClickListener listener) {
            this.glide = glide;
            this.url = url;
            this.view = view;
            this.listener = listener;
        }
    }
