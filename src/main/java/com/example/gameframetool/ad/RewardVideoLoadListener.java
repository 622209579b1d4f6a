/*
 * Loads one openadsdk reward video and shows it as soon as it arrives. It also holds the state
 * that RewardInteractionListener and RewardPointCallback read and write: whether the reward
 * counts, the points to deliver, and the reporting and closed flags. context must be an Activity,
 * because it is cast when the ad is shown.
 */
package com.example.gameframetool.ad;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.example.gameframetool.tool.MyLog;

public class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
    /**
     * Whether a verified reward is reported to the server for points.
     */
    public final boolean reportPoints;
    /**
     * Caller callback; inside onRewardVideoAdLoad, the parameter of the same name hides this
     * field.
     */
    public final AdTool.OnLoadAd ad;
    public final AdTool adTool;
    public boolean rewarded;
    /**
     * Points delivered on close: 0 unless a report's answer sets them.
     */
    public int points;
    // reporting: the reward report has not answered yet; closed: the user closed the ad while it was reporting
    public boolean reporting;
    public boolean closed;
    /**
     * Extra string sent along with the points report.
     */
    public final String mediaExtra;
    public final Context context;

    public RewardVideoLoadListener(AdTool ctx,AdTool.OnLoadAd onLoadAd, boolean add_reward_listener, String extra, Context context) {
        this.adTool=ctx;
        ad = onLoadAd;
        reportPoints = add_reward_listener;
        mediaExtra = extra;
        this.context = context;
        rewarded = false;
        points = 0;
    }

    @Override
    public void onError(int code, String message) {
        MyLog.logError("message", "" + message);
        // A load failure ends the attempt.
        ad.closeAd();
    }

    @Override
    public void onRewardVideoCached() {
    }

    //激励视频广告加载完成回调：穿山甲激励视频广告 + 终端回调出来
    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        String ttTraceId = null;
        try {
            // Here ad is the loaded video, not the callback field; the trace id is read by
            // reflection and stays null if that fails.
            ttTraceId = (String) adTool.getFieldChain(ad, "traceId");
            MyLog.logError("trans_id", "" + ttTraceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Attaches the event listener, then shows the video at once on the Activity context.
        ad.setRewardAdInteractionListener(new RewardInteractionListener(this, ttTraceId));
        ad.showRewardVideoAd((Activity) context);
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

    }
}
