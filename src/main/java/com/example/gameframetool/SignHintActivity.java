/*
 * Shows the sign-in rules page. start passes an HTML string as the "des" extra, and initData
 * renders it in a WebView under a footer line built from the app name.
 */
package com.example.gameframetool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;

import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.databinding.ActivitySignHintBinding;

public class SignHintActivity extends BaseActivity<ActivitySignHintBinding> {

    public static Class selfClass = SignHintActivity.class;

    public static void start(Context context, String des) {
        Activity activity = (Activity) context;
        activity.startActivity(new Intent(activity, selfClass).putExtra("des", des));
    }

    @Override
    public void initData() {
        mBinding.des2.setText("最终解释权归" + getString(R.string.app_name) + "所有");

        try {
            // If loading throws, the stack trace is printed and the WebView stays empty, while the
            // footer text is already set.
            mBinding.webView.loadDataWithBaseURL(null, getIntent().getStringExtra("des"), "text/html", "UTF-8", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getMyTitle() {
        return "签到规则";
    }

    @Override
    public void initView() {
        // Single-column layout together with overview mode fits the supplied HTML to the screen
        // width.
        mBinding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mBinding.webView.getSettings().setLoadWithOverviewMode(true);
    }
}
