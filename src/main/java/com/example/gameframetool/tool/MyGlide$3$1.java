package com.example.gameframetool.tool;

            /**
             * Success callback posted to the view. It clicks the listener with the original view.
             */
            public class MyGlide$3$1 implements Runnable {
                public final MyGlide$3 task;

                public MyGlide$3$1(MyGlide$3 task) {
                    this.task = task;
                }

                @Override
                public void run() {
                    //点击
                    task.listener.onClick(task.view);
                }
            }
