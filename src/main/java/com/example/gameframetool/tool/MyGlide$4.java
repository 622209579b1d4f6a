package com.example.gameframetool.tool;

import android.view.View;

            /**
             * Failure callback for shareImage. It calls the listener with null, so the listener
             * must handle a null view.
             */
            public class MyGlide$4 implements Runnable {
                public final View.OnClickListener listener;

                public MyGlide$4(MyGlide glide, View.OnClickListener listener) {
                    this.listener = listener;
                }

                @Override
                public void run() {
                    //点击
                    listener.onClick(null);
                }
            }
