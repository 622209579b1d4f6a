// Plain stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: a FrameLayout holding the subclass's
// layout, the URL, the play state and the callbacks; it decodes nothing. Starting play goes through
// preparing to playing at once (a looping video never completes; one that does not loop completes
// at once).
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

public abstract class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;

    public int mCurrentState = CURRENT_STATE_NORMAL;
    public String mOriginUrl;
    public String mTitle;
    public boolean mLooping;
    public GSYSampleCallBack mVideoAllCallBack;

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, getLayoutId(), this);
    }

    public abstract int getLayoutId();

    public int getTextureParams() {
        return LayoutParams.MATCH_PARENT;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    /**
     * cacheWithPlay is ignored here; GSYVideoPlayer uses it to cache the video while playing.
     */
    public void setUp(String url, boolean cacheWithPlay, String title) {
        mOriginUrl = url;
        mTitle = title;
        mCurrentState = CURRENT_STATE_NORMAL;
    }

    /**
     * Preparing, playing and, if not looping, completion all happen synchronously within this call
     * and nothing is decoded, unlike GSYVideoPlayer, where these states and callbacks follow
     * asynchronously from the media player.
     */
    public void startPlayLogic() {
        GSYVideoManager.instance().currentPlayer = this;
        mCurrentState = CURRENT_STATE_PREPAREING;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
        onPrepared();
        if (!mLooping) {
            mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
            }
        }
    }

    public void onPrepared() {
        mCurrentState = CURRENT_STATE_PLAYING;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mCurrentState = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mCurrentState = CURRENT_STATE_PLAYING;
        }
    }

    public void release() {
        mCurrentState = CURRENT_STATE_NORMAL;
        if (GSYVideoManager.instance().currentPlayer == this) {
            GSYVideoManager.instance().currentPlayer = null;
        }
    }

    public void releaseVideos() {
        release();
    }
}
