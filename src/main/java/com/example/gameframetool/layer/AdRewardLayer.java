/*
 * Shows how many points a reward earned and closes when ok is tapped. launch puts the amount into
 * the point extra and starts the layer for a result; getIntentVal reads it back and initView
 * writes it into styled text.
 */
package com.example.gameframetool.layer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.gameframetool.base.BaseLayerActivity;
import com.example.gameframetool.databinding.LayerAdRewardBinding;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.MyHtml;

/**
 * Shows the points a watched reward video earned, and closes on ok.
 */
public class AdRewardLayer extends BaseLayerActivity<LayerAdRewardBinding> {
    public static Class activityClass = AdRewardLayer.class;

    /**
     * context must be an Activity, because of the cast.
     */
    public static void launch(Context context, Integer gold) {
        // Throws ClassCastException for any context that is not an Activity.
        Activity activity = (Activity) context;
        activity.startActivityForResult(new Intent(activity, activityClass).putExtra("point", gold)
                , ActivityForResultTool.getInstance().getRequestCode(activityClass));
    }

    public int point;

    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        // 0 is shown when the extra is missing.
        point = intent.getIntExtra("point", 0);
    }

    @Override
    public void initView() {
        // MyHtml.fromHtml turns the font tag into styled text, so the amount stands out in its own
        // color within the sentence.
        mBinding.point.setText(MyHtml.fromHtml(String.format("恭喜获得<font color='#FF6D2F'>%s</font>积分", point)));
        mBinding.ok.setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
    }
}
