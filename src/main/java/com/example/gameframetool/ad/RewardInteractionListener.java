/*
 * Handles playback events of one openadsdk reward video and keeps its state in the
 * RewardVideoLoadListener passed in as outer. onRewardVerify decides whether the reward counts
 * and, when reporting is on, sends the transaction report that RewardPointCallback answers.
 * onAdClose then delivers loadAd(points) or closeAd, and while a report is still unanswered it
 * leaves that step to the answer.
 */
package com.example.gameframetool.ad;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.tool.SHA256Utils;

public class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final RewardVideoLoadListener outer;
    /**
     * Trace id read from the ad by reflection; it may be null, which the signature treats as
     * empty.
     */
    public final String transId;

    public RewardInteractionListener(RewardVideoLoadListener outer, String trans_id) {
        this.outer = outer;
        this.transId = trans_id;
    }

    @Override
    public void onAdVideoBarClick() {

    }

    //激励视频广告关闭回调
    @Override
    public void onAdClose() {
        // Closed before the reward report has answered: RewardPointCallback closes again with its answer.
        if (outer.reporting) {
            outer.closed = true;
            return;
        }
        // Without a report, points stays 0, so loadAd(0) is delivered; the loading flag is then
        // cleared.
        if (outer.rewarded) {
            outer.ad.loadAd(outer.points);
            outer.ad.setLoadAdIng(false);
        } else {
            outer.ad.closeAd();
        }
    }

    //激励视频广告完成回调：终端回调出去
    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        // Counts only when the SDK verifies and gives error code 0: verify true with code 1 leaves
        // rewarded false, so the close calls closeAd.
        outer.rewarded = rewardVerify && errorCode == 0;
        if (outer.rewarded && outer.reportPoints) {
            outer.reporting = true;
            // Sends 1 where the Ylh path sends 2; the answer goes to RewardPointCallback, which
            // may replay onAdClose.
            Api.getInstance().reportAdTransaction(transId, outer.mediaExtra, 1, SHA256Utils.toSha256("YOUR_APP_SECRET:" + (transId == null ? "" : transId)), new RewardPointCallback(this));
        }
    }

    @Override
    public void onSkippedVideo() {
        // Skipping and video errors both end the attempt right away through closeAd.
        outer.ad.closeAd();
    }

    //激励视频广告完成回调：穿山甲回调出来
    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoError() {
        outer.ad.closeAd();
    }

    @Override
    public void onAdShow() {

    }
}
