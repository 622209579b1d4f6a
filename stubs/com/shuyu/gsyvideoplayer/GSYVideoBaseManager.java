// Plain stand-in for GSYVideoPlayer's GSYVideoBaseManager: it holds the mute flag and the player
// view now playing; no media is decoded.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoBaseManager {
    public boolean needMute;
    public IPlayerManager playerManager;
    public StandardGSYVideoPlayer currentPlayer;

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        if (playerManager != null) {
            playerManager.setNeedMute(needMute);
        }
    }
}
