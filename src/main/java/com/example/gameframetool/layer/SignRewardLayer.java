/*
 * Shows a sign-in points reward and lets the user watch an ad to claim it, with a plain reward
 * screen as fallback. openSignReward picks the route from the ad config, getIntentVal reads the
 * point text that initView renders as an HTML line, and initData wires the ad button. A successful
 * ad hands off to SignRewardNotAdLayer and closes this layer.
 */
package com.example.gameframetool.layer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.gameframetool.ad.AdManageTool;
import com.example.gameframetool.ad.AdTool;
import com.example.gameframetool.base.BaseLayerActivity;
import com.example.gameframetool.databinding.LayerSignRewardBinding;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.MyHtml;
import com.example.gameframetool.tool.ToastTool;

public class SignRewardLayer extends BaseLayerActivity<LayerSignRewardBinding> {
    public static Class layerClass = SignRewardLayer.class;

    /**
     * Precondition: context must be an Activity, or the cast throws ClassCastException. When the
     * reward_ad_sign type is 0 this layer is skipped and SignRewardNotAdLayer opens with the same
     * point string.
     */
    public static void openSignReward(Context context, String point) {
        Activity activity = (Activity) context;
        if (AdManageTool.getInstance().getType(AdManageTool.AdManageEnum.reward_ad_sign) != 0) {
            activity.startActivityForResult(new Intent(activity, layerClass)
                    .putExtra("point", point)
                    , ActivityForResultTool.getInstance().getRequestCode(layerClass));
        } else {
            SignRewardNotAdLayer.openSignRewardNotAd(context, point);
        }
    }

    public String point;

    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        point = intent.getStringExtra("point");
    }

    @Override
    public void initView() {
        mBinding.point.setText(MyHtml.fromHtml(String.format("恭喜获得<font color='#FF6D2F'>%s</font>积分", point)));
    }

    @Override
    public void initData() {
        // point must parse as an int: for "10" the ad request gets 10, while a null or non-numeric
        // value makes Integer.parseInt throw when the button is tapped.
        mBinding.adButton.setOnClickListener(v ->
                AdTool.getInstance().loadSignRewardAd(getContext(), Integer.parseInt(point),
                        new AdTool.OnLoadAd() {
                            @Override
                            public void loadAd(Object data) {
                                // This local shadows the point field, so the next screen shows the
                                // value the ad callback returned, not the one from the intent.
                                Integer point = (Integer) data;
                                // The follow-up layer is started before finish() so it replaces
                                // this one; on ad failure the layer stays open and only a toast is
                                // shown.
                                SignRewardNotAdLayer.openSignRewardNotAd(getContext(), "" + point);
                                finish();
                            }

                            @Override
                            public void noLoadAd() {
                                ToastTool.show(getContext(), "广告加载失败！");
                            }
                        }));
    }
}
