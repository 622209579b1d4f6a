// Plain stand-in for GSYVideoPlayer's GSYVideoManager (the shared manager).
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager extends GSYVideoBaseManager {
    private static final GSYVideoManager instance = new GSYVideoManager();

    public static GSYVideoManager instance() {
        return instance;
    }

    public static void releaseAllVideos() {
        if (instance.currentPlayer != null) {
            instance.currentPlayer.release();
        }
    }
}
