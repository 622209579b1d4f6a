/*
 * Displays the points earned as a coloured HTML line and closes when the ok button is tapped, with
 * no ad step. It is opened either directly or after SignRewardLayer's ad succeeds, and receives
 * the points as the "point" string extra.
 */
package com.example.gameframetool.layer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.gameframetool.base.BaseLayerActivity;
import com.example.gameframetool.databinding.LayerSignRewardNotAdBinding;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.MyHtml;

public class SignRewardNotAdLayer extends BaseLayerActivity<LayerSignRewardNotAdBinding> {
    public static Class layerClass = SignRewardNotAdLayer.class;

    /**
     * As in SignRewardLayer, context must be an Activity, and the request code comes from
     * ActivityForResultTool keyed by this class.
     */
    public static void openSignRewardNotAd(Context context, String point) {
        Activity activity = (Activity) context;
        activity.startActivityForResult(new Intent(activity, layerClass)
                        .putExtra("point", point)
                , ActivityForResultTool.getInstance().getRequestCode(layerClass));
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
        mBinding.ok.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
    }
}
