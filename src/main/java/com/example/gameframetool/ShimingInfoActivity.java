/*
 * Read-only view of an existing verification record. getIntentVal takes the IdentifyInfoEntity
 * from the "data" extra, and initData fills the name and ID-number fields from it.
 */
package com.example.gameframetool;

import android.content.Intent;

import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.databinding.ActivityShimingInfoBinding;
import com.example.gameframetool.entity.IdentifyInfoEntity;

public class ShimingInfoActivity extends BaseActivity<ActivityShimingInfoBinding> {

    /**
     * ShimingInfoCallback uses both references to choose the next screen and to get its request
     * code.
     */
    public static Class shimingClass = ShimingActivity.class;
    public static Class selfClass = ShimingInfoActivity.class;

    public IdentifyInfoEntity identifyInfo;

    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        identifyInfo = (IdentifyInfoEntity) intent.getSerializableExtra("data");
    }

    @Override
    public void initData() {
        // identifyInfo is dereferenced directly, so the launcher must always supply the "data"
        // extra.
        mBinding.name.setText(identifyInfo.getReal_name());
        mBinding.cardNum.setText(identifyInfo.getId_card());
    }

    @Override
    public void initView() {

    }

    @Override
    public String getMyTitle() {
        return "实名认证";
    }
}
