/*
 * Unlock screen that, once a reward ad succeeds, saves every image of an expression item. The
 * UnlockBaseLayer subclass supplies hint texts, a source name, event names and both ad enums.
 * onAdUnlock starts the reward ad, and adLoader's loadAd records the download through Api, loads
 * each picture and finishes once every picture callback has arrived. The item must arrive as the
 * Serializable "data" extra before loadAd runs.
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
import com.example.gameframetool.entity.EmojiIndexEntity;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.MyGlide;

public class UnlockExpressionSaveImageLayer extends UnlockBaseLayer<LayerUnlockBaseBinding> {
    public static Class layerClass = UnlockExpressionSaveImageLayer.class;

    /**
     * The entity travels as a Serializable extra and is read back in getIntentVal under the same
     * "data" key.
     */
    public static void openExpressionSaveImage(Context context, EmojiIndexEntity.List1Bean expressionItem) {
        Activity activity = (Activity) context;
        activity.startActivityForResult(new Intent(activity, layerClass)
                        .putExtra("data", expressionItem)
                , ActivityForResultTool.getInstance().getRequestCode(layerClass));
    }

    @Override
    public boolean isFreeVip() {
        return true;
    }

    @Override
    public String getFreeHint() {
        // The %s placeholder is left open for a remaining free-download count.
        return "是否全部下载？今日还可免费下载%s次";
    }

    @Override
    public String getHint() {
        return "开通会员即可解锁无限下载特权";
    }

    @Override
    public String getSource() {
        return "expression";
    }

    @Override
    public String getAdUnlockEvent() {
        return "expression_whole_download_ad";
    }

    @Override
    public String getBuyVipEvent() {
        return "expression_whole_download_buy_vip";
    }

    public EmojiIndexEntity.List1Bean expressionItem;

    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        expressionItem = (EmojiIndexEntity.List1Bean) intent.getSerializableExtra("data");
    }

    @Override
    public AdManageTool.AdManageEnum getAdEnum() {
        return AdManageTool.AdManageEnum.unlock_expression_save_image;
    }

    @Override
    public AdManageTool.AdManageEnum getRewardAdEnum() {
        return AdManageTool.AdManageEnum.reward_unlock_expression_save_image;
    }

    @Override
    public AdTool.OnLoadAd getOnLoadAd() {
        return adLoader;
    }

    @Override
    public View.OnClickListener onAdUnlock(Context context) {
        return v -> {
            // Taps while adLoader reports a load in progress are ignored, so rapid taps start only
            // one reward ad request.
            if (adLoader.isLoadAdIng()) {
                return;
            }
            AdTool.getInstance().loadRewardExpressionSaveAd(context, adLoader);
        };
    }

    public AdTool.OnLoadAd adLoader = new AdTool.OnLoadAd() {

        // -1 while idle, otherwise the number of images saved so far
        public int savedCount = -1;

        @Override
        public void loadAd(Object data) {
            // A second success callback during a batch returns here until the last image resets
            // the counter to -1.
            if (savedCount != -1) {
                return;
            }
            Api.getInstance().countEmojiDownload(expressionItem.getId());
            savedCount = 0;
            for (String s : expressionItem.getPic()) {
                MyGlide.getInstance().loadThenClick(s, getContext().getWindow().getDecorView(), view -> {
                    savedCount++;
                    // For three pictures the count goes 1, 2, 3; at 3 the result toast is set, the
                    // layer finishes and the counter goes back to -1. With an empty picture list
                    // no callback runs and the count stays 0, so later loadAd calls stop at the
                    // guard.
                    if (savedCount >= expressionItem.getPic().size()) {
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
}
