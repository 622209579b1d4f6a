// Plain stand-in for the GDT (YLH) ad SDK's RewardVideoADListener.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface RewardVideoADListener {
    void onADLoad();

    void onADShow();

    void onADExpose();

    void onReward(Map<String, Object> rewardInfo);

    void onVideoCached();

    void onADClose();

    void onADClick();

    void onVideoComplete();

    void onError(AdError error);
}
