/*
 * Unlock screen for the make-expression feature. The base layer shows the free-count and VIP
 * hints, onAdUnlock requests a reward ad, and a successful load sets an OK result with a toast and
 * closes the layer. Unlike the save-image layers, it takes no intent data and returns null for
 * both event names.
 */
package com.example.gameframetool.layer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.gameframetool.ad.AdManageTool;
import com.example.gameframetool.ad.AdTool;
import com.example.gameframetool.base.UnlockBaseLayer;
import com.example.gameframetool.databinding.LayerUnlockBaseBinding;
import com.example.gameframetool.tool.ActivityForResultTool;

public class UnlockMakeExpressionLayer extends UnlockBaseLayer<LayerUnlockBaseBinding> {
    public static Class layerClass = UnlockMakeExpressionLayer.class;

    /**
     * Context must be an Activity. No extras are sent, so the caller learns the outcome only
     * through the activity result for this request code.
     */
    public static void openMakeExpression(Context context) {
        Activity activity = (Activity) context;
        activity.startActivityForResult(new Intent(activity, layerClass)
                , ActivityForResultTool.getInstance().getRequestCode(layerClass));
    }

    @Override
    public String getFreeHint() {
        return "是否解锁？今日还可免费解锁%s次";
    }

    @Override
    public String getHint() {
        return "看视频/开通会员即可解锁制作表情包功能";
    }

    @Override
    public String getSource() {
        return "make_expression";
    }

    @Override
    public String getAdUnlockEvent() {
        return null;
    }

    @Override
    public String getBuyVipEvent() {
        return null;
    }

    @Override
    public AdManageTool.AdManageEnum getAdEnum() {
        return AdManageTool.AdManageEnum.unlock_make_expression;
    }

    @Override
    public AdManageTool.AdManageEnum getRewardAdEnum() {
        return AdManageTool.AdManageEnum.reward_unlock_make_expression;
    }

    @Override
    public AdTool.OnLoadAd getOnLoadAd() {
        return adLoader;
    }

    @Override
    public View.OnClickListener onAdUnlock(Context context) {
        return v -> {
            // Repeated taps are dropped while adLoader reports a load in progress.
            if (adLoader.isLoadAdIng()) {
                return;
            }
            AdTool.getInstance().loadRewardMakeExpressionAd(getContext(), adLoader);
        };
    }

    public AdTool.OnLoadAd adLoader = new AdTool.OnLoadAd() {
        @Override
        public void loadAd(Object data) {
            // RESULT_OK is passed explicitly so the calling activity can check it in
            // onActivityResult before opening the feature. noLoadAd does nothing, so a failed ad
            // leaves the layer open.
            setResultToast(RESULT_OK, "成功解锁！");
            finish();
        }

        @Override
        public void noLoadAd() {
        }
    };
}
