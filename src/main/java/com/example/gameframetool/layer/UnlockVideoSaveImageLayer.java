/*
 * Unlock screen that saves the pictures of an emoji-bag video item after a reward ad. It follows
 * the same pattern as the other save-image layers: hint texts and ad enums for the base layer, a
 * "data" extra read in getIntentVal, an onAdUnlock listener that requests the video-save reward
 * ad, and adLoader, which counts the download and saves every picture before finishing. The
 * loader's counter is shared across callbacks, so its reset on completion decides when a new batch
 * can start.
 */
package com.example.gameframetool.layer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.gameframetool.ad.AdManageTool;
import com.example.gameframetool.ad.AdTool;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.base.UnlockBaseLayer;
import com.example.gameframetool.databinding.LayerUnlockBaseBinding;
import com.example.gameframetool.entity.EmobjibagEntity;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.MyGlide;

public class UnlockVideoSaveImageLayer extends UnlockBaseLayer<LayerUnlockBaseBinding> {
    public static Class layerClass = UnlockVideoSaveImageLayer.class;

    @Override
    public boolean isFreeVip() {
        return true;
    }

    @Override
    public String getFreeHint() {
        return "是否下载图片？今日还可免费下载%s次";
    }

    @Override
    public String getHint() {
        return "开通会员即可解锁无限下载特权";
    }

    @Override
    public String getSource() {
        return "emojibag";
    }

    @Override
    public String getAdUnlockEvent() {
        return "video_ad";
    }

    @Override
    public String getBuyVipEvent() {
        return "video_buy_vip";
    }

    /**
     * Context must be an Activity; the EmobjibagEntity goes in as the Serializable "data" extra
     * that getIntentVal casts back.
     */
    public static void openVideoSaveImage(Context context, EmobjibagEntity videoItem) {
        Activity activity = (Activity) context;
        activity.startActivityForResult(new Intent(activity, layerClass)
                        .putExtra("data", videoItem)
                , ActivityForResultTool.getInstance().getRequestCode(layerClass));
    }

    public EmobjibagEntity videoItem;

    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        videoItem = (EmobjibagEntity) intent.getSerializableExtra("data");
    }

    @Override
    public AdManageTool.AdManageEnum getAdEnum() {
        return AdManageTool.AdManageEnum.unlock_video_save_image;
    }

    @Override
    public AdManageTool.AdManageEnum getRewardAdEnum() {
        return AdManageTool.AdManageEnum.reward_unlock_video_save_image;
    }

    @Override
    public AdTool.OnLoadAd getOnLoadAd() {
        return adLoader;
    }

    public AdTool.OnLoadAd adLoader = new AdTool.OnLoadAd() {

        // -1 while idle, otherwise the number of images saved so far
        public int savedCount = -1;

        @Override
        public void loadAd(Object data) {
            // Skips a second success callback while pictures are still being saved.
            if (savedCount != -1) {
                return;
            }
            // Uses countEmojiBagDownload for this flow. It is called before the first image loads.
            Api.getInstance().countEmojiBagDownload(videoItem.getId());
            savedCount = 0;
            for (String s : videoItem.getPic()) {
                // Completion is decided by comparing the count with getPic().size(). For four
                // pictures, the fourth callback sets the toast result and finishes. If the list is
                // empty the count stays 0 and no finish happens here.
                MyGlide.getInstance().loadThenClick(s, getContext().getWindow().getDecorView(), view -> {
                    savedCount++;
                    if (savedCount >= videoItem.getPic().size()) {
                        setResultToast("图片保存成功！");
                        finish();
                        savedCount = -1;
                    }
                });
            }
        }

        @Override
        public void noLoadAd() {
        }
    };

    @Override
    public View.OnClickListener onAdUnlock(Context context) {
        return v -> {
            // Returns early while adLoader reports a load in progress, so one tap sequence yields
            // one request.
            if (adLoader.isLoadAdIng()) {
                return;
            }
            AdTool.getInstance().loadRewardVideoSaveAd(getContext(), adLoader);
        };
    }

}
