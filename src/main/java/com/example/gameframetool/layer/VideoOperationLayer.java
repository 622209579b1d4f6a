/*
 * Offers actions on a video item; here that is a report action that requires login.
 * openVideoOperation passes the item as "item" and getIntentVal reads it back. initData wires the
 * report button so that, after MyAlertDialog's login check calls back, the report screen opens for
 * that item's id and this layer closes.
 */
package com.example.gameframetool.layer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.gameframetool.ReportActivity;
import com.example.gameframetool.base.BaseLayerActivity;
import com.example.gameframetool.databinding.LayerVideoOperationBinding;
import com.example.gameframetool.entity.EmobjibagEntity;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.MyAlertDialog;

public class VideoOperationLayer extends BaseLayerActivity<LayerVideoOperationBinding> {
    public static Class layerClass = VideoOperationLayer.class;

    /**
     * Context must be an Activity, or the cast throws ClassCastException.
     */
    public static void openVideoOperation(Context context, EmobjibagEntity videoItem) {
        Activity activity = (Activity) context;
        activity.startActivityForResult(new Intent(activity, layerClass)
                .putExtra("item", videoItem), ActivityForResultTool.getInstance().getRequestCode(layerClass));
    }

    public EmobjibagEntity videoItem;

    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        videoItem = (EmobjibagEntity) intent.getSerializableExtra("item");
        intent.getBooleanExtra("isMy", false);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The callback passes the item id and the constant 4 to ReportActivity, so videoItem must
        // have been supplied in the intent or getId() fails when it runs.
        mBinding.report.setOnClickListener(v -> MyAlertDialog.getInstance().checkLogin(getContext(), (dialog, which) -> {
            ReportActivity.start(getContext(), videoItem.getId(), 4);
            finish();
        }));
    }
}
