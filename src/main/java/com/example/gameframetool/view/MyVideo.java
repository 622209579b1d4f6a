/*
 * A StandardGSYVideoPlayer subclass that uses its own layout, loops playback, toggles play and
 * pause from a tap area, loads a separate thumbnail image, and can share one mute setting stored
 * in App.appConfig.videoMute. Mute handling applies only when the isVideoMuteManage attribute is
 * true. In that case onPrepared applies the stored setting, and the setNeedMute overloads change
 * the player manager and the stored flag together. When preparation starts, the callback set in
 * the constructor calls onVideoResume if one has been given.
 */
package com.example.gameframetool.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.gameframetool.App;
import com.example.gameframetool.R;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.MyLog;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class MyVideo extends StandardGSYVideoPlayer {

    public void myOnVideoResume() {
        MyLog.logError("mCurrentState", mCurrentState + "");
        // A paused video continues from where it was; any other state starts playback again
        // through startPlayLogic.
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else {
            startPlayLogic();
        }
        mVideoAllCallBack.onClickStartThumb(mOriginUrl, mTitle, this);
    }

    public void myOnVideoPause() {
        // NORMAL is included, so a pause request before playback has started is also passed to
        // onVideoPause.
        if (mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_PREPAREING
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            onVideoPause();
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        // This runs after super.onPrepared so that the stored mute setting is applied to the
        // prepared player.
        if (isVideoMuteManage) {
            GSYVideoManager.instance().setNeedMute(App.appConfig.videoMute);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_video;
    }

    public boolean isVideoMuteManage;

    public boolean getNeedMute() {
        // Without mute management this always reports unmuted.
        return isVideoMuteManage ? App.appConfig.videoMute : false;
    }

    @Override
    public int getTextureParams() {
        GSYVideoType.getShowType();
        // The video surface is sized with WRAP_CONTENT.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public MyVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.MyVideo);
        // This defaults to false, so mute handling is off unless the attribute is set.
        isVideoMuteManage = mTypedArray.getBoolean(R.styleable.MyVideo_isVideoMuteManage, false);
        mTypedArray.recycle();
        setLooping(true);
        // The layout returned by getLayoutId must contain myThumb and clickView, because both are
        // looked up right after super inflates it.
        myThumb = findViewById(R.id.myThumb);
        findViewById(R.id.clickView).setOnClickListener(v -> {
            // Playing, preparing and buffering count as active, so a tap pauses them; any other
            // state resumes.
            if (mCurrentState == CURRENT_STATE_PLAYING
                    || mCurrentState == CURRENT_STATE_PREPAREING
                    || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START)
                myOnVideoPause();
            else
                myOnVideoResume();
        });
        setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);

            }

            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                // The listener receives this player as its View argument.
                if (onVideoResume != null)
                    onVideoResume.onClick(MyVideo.this);
            }
        });
    }

    @Override
    public void releaseVideos() {
        super.releaseVideos();
    }


    public View.OnClickListener onVideoResume;

    public void setOnVideoResume(View.OnClickListener onVideoResume) {
        this.onVideoResume = onVideoResume;
    }

    public ImageView myThumb;

    public void setThumbImageView(String imgUrl) {
        MyGlide.getInstance().loadImage(myThumb,imgUrl);
    }

    /**
     * Writes the flag straight onto the shared manager and applies it to the current player if
     * there is one, then stores it so later onPrepared calls reuse it.
     */
    public void setNeedMute(boolean needMute) {
        if (isVideoMuteManage) {
            GSYVideoBaseManager manager = GSYVideoManager.instance();
            manager.needMute = needMute;
            IPlayerManager playerManager = manager.playerManager;
            if (playerManager != null) {
                playerManager.setNeedMute(needMute);
            }
            App.appConfig.videoMute = needMute;
        }
    }

    /**
     * Flips the stored mute setting and applies the new value through the manager.
     */
    public void setNeedMute() {
        if (isVideoMuteManage) {
            App.appConfig.videoMute = !App.appConfig.videoMute;
            GSYVideoManager.instance().setNeedMute(App.appConfig.videoMute);
        }
    }
}
