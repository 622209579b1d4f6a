package com.example.gameframetool.tool;

            /**
             * Failure callback. The listener receives null instead of a view, so it must accept
             * null.
             */
            public class MyGlide$3$2 implements Runnable {
                public final MyGlide$3 task;

                public MyGlide$3$2(MyGlide$3 task) {
                    this.task = task;
                }

                @Override
                public void run() {
                    //点击
                    task.listener.onClick(null);
                }
            }
