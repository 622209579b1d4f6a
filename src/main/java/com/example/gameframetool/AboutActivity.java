/*
 * Shows the app's about screen: it fills the name and channel labels, opens the privacy and
 * agreement pages through WebActivity, and starts an update check on tap. The channel label is
 * only made visible after a long press on the logo.
 */
package com.example.gameframetool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.gameframetool.api.PhoneInfo;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.databinding.ActivityAboutBinding;
import com.example.gameframetool.tool.UpdateAppTool;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {
    public static Class aboutClass = AboutActivity.class;

    /**
     * The context is cast to Activity, so calling this with any other kind of context throws
     * ClassCastException.
     */
    public static void launchAbout(Context context) {
        Intent intent = new Intent((Activity) context, aboutClass);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mBinding.privacy.setOnClickListener(v -> {
            WebActivity.startPrivacy(getContext());
        });

        mBinding.agreement.setOnClickListener(v -> {
            WebActivity.startAgreement(getContext());
        });

        mBinding.appUpdate.setOnClickListener(v -> UpdateAppTool.checkUpdate(getContext(), false));

        // The label joins the app_name string resource and a fixed version string, with one space
        // between them.
        mBinding.appName.setText(String.format("%s %s", getString(R.string.app_name), "1.0.26"));
        mBinding.channel.setText(PhoneInfo.getInstance().getChannel());
        // A long press on the logo reveals the hidden channel text
        mBinding.logo.setOnLongClickListener(v -> {
            mBinding.channel.setVisibility(View.VISIBLE);
            return true;
        });
    }

    @Override
    public String getMyTitle() {
        return "关于我们";
    }
}
