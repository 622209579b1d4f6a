// Plain stand-in for GSYVideoPlayer's IPlayerManager (the decoder behind the manager; none here).
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
    void setNeedMute(boolean needMute);
}
