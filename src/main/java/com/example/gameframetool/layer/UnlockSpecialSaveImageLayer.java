/*
 * Unlock screen for downloading all images of a special-topic child item after a reward ad. The
 * base layer draws the hints and uses the ad enums returned here. The onAdUnlock listener requests
 * the zhuanti reward ad with adLoader, whose loadAd saves each picture of specialItem and finishes
 * once all are done. specialItem comes from the "data" extra set by openSpecialSaveImage and must
 * be present before the ad succeeds.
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
import com.example.gameframetool.entity.SpecialContentListEntity;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.MyGlide;

public class UnlockSpecialSaveImageLayer extends UnlockBaseLayer<LayerUnlockBaseBinding> {
    public static Class layerClass = UnlockSpecialSaveImageLayer.class;

    @Override
    public boolean isFreeVip() {
        return true;
    }

    @Override
    public String getFreeHint() {
        return "是否全部下载？今日还可免费下载%s次";
    }

    @Override
    public String getHint() {
        return "开通会员即可解锁专享表情包";
    }

    @Override
    public String getSource() {
        return "zhuanti";
    }

    @Override
    public String getAdUnlockEvent() {
        return "expression_muster_whole_download_ad";
    }

    @Override
    public String getBuyVipEvent() {
        return "expression_muster_whole_download_buy_vip";
    }

    /**
     * Context must be an Activity; the ChildrenBean is sent as a Serializable extra under "data",
     * matching getIntentVal.
     */
    public static void openSpecialSaveImage(Context context, SpecialContentListEntity.ChildrenBean specialItem) {
        Activity activity = (Activity) context;
        activity.startActivityForResult(new Intent(activity, layerClass)
                        .putExtra("data", specialItem)
                , ActivityForResultTool.getInstance().getRequestCode(layerClass));
    }

    public SpecialContentListEntity.ChildrenBean specialItem;

    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        specialItem = (SpecialContentListEntity.ChildrenBean) intent.getSerializableExtra("data");
    }

    @Override
    public AdManageTool.AdManageEnum getAdEnum() {
        return AdManageTool.AdManageEnum.unlock_zhuanti_save_image;
    }

    @Override
    public AdManageTool.AdManageEnum getRewardAdEnum() {
        return AdManageTool.AdManageEnum.reward_unlock_zhuanti_save_image;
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
            // While a batch is being saved, a repeated success callback returns here and does not
            // count or save a second time.
            if (savedCount != -1) {
                return;
            }
            // Uses countSpecialTopicDownload rather than the countEmojiDownload of the expression
            // layer. It is called once, before the images load.
            Api.getInstance().countSpecialTopicDownload(specialItem.getId());
            savedCount = 0;
            for (String s : specialItem.getPic()) {
                // Each picture's callback adds one to the counter. With two pictures the second
                // callback reaches 2 >= 2, sets the toast result, finishes and resets to -1. An
                // empty list leaves the counter at 0, so later callbacks stop at the guard.
                MyGlide.getInstance().loadThenClick(s, getContext().getWindow().getDecorView(), view -> {
                    savedCount++;
                    if (savedCount >= specialItem.getPic().size()) {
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
            // Ignores taps while a reward ad load is already running.
            if (adLoader.isLoadAdIng()) {
                return;
            }
            AdTool.getInstance().loadRewardZhuantiAd(getContext(), adLoader);
        };
    }
}
