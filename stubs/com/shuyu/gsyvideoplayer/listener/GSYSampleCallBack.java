// Plain stand-in for GSYVideoPlayer's GSYSampleCallBack: the player's callbacks, each doing nothing
// until overridden.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void onStartPrepared(String url, Object... objects) {
    }

    public void onPrepared(String url, Object... objects) {
    }

    public void onClickStartThumb(String url, Object... objects) {
    }

    public void onAutoComplete(String url, Object... objects) {
    }
}
