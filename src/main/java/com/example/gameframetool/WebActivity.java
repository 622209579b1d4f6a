/*
 * Shows either the user agreement or the privacy policy, chosen by the type extra that
 * startAgreement or startPrivacy puts in the Intent. getMyTitle picks the matching title. initData
 * posts an empty MyMap to the matching path and renders the returned content as HTML in the
 * WebView. A type that is neither value gets an empty title and no request.
 */
package com.example.gameframetool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.DialogCallback;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.databinding.ActivityWebBinding;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.WebEntity;
import com.example.gameframetool.tool.MyMap;
import com.lzy.okgo.model.Response;

public class WebActivity extends BaseActivity<ActivityWebBinding> {
    public static Class activityClass = WebActivity.class;

    public static void startAgreement(Context context) {
        ((Activity) context).startActivity(new Intent((Activity) context, activityClass)
                .putExtra("type", "agreement"));
    }

    public static void startPrivacy(Context context) {
        ((Activity) context).startActivity(new Intent((Activity) context, activityClass)
                .putExtra("type", "privacy"));
    }

    @Override
    public void getIntentVal(Intent intent) {
        // type is null if the activity is started without the extra, and then the equals calls in
        // getMyTitle and initData throw.
        type = intent.getStringExtra("type");
    }

    public String type;

    @Override
    public String getMyTitle() {
        if (type.equals("privacy")) {
            return "隐私政策";
        } else if (type.equals("agreement")) {
            return "用户协议";
        } else {
            return "";
        }
    }

    @Override
    public void initData() {
        if (type.equals("privacy")) {
            Api.getInstance().postRequest(UrlCenter.getInstance().aboutPrivacyPath, new MyMap(), new DialogCallback<HttpEntity<WebEntity>>(getContext()) {

                @Override
                public void myOnSuccess(Response<HttpEntity<WebEntity>> response) {
                    // A null body or null data makes this call chain throw. The exception is
                    // caught and printed, and the WebView stays blank.
                    try {
                        mBinding.webView.loadDataWithBaseURL(null, response.body().getData().getContent(), "text/html", "UTF-8", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else if (type.equals("agreement")) {
            Api.getInstance().postRequest(UrlCenter.getInstance().aboutAgreementPath, new MyMap(), new DialogCallback<HttpEntity<WebEntity>>(getContext()) {

                @Override
                public void myOnSuccess(Response<HttpEntity<WebEntity>> response) {
                    try {
                        mBinding.webView.loadDataWithBaseURL(null, response.body().getData().getContent(), "text/html", "UTF-8", null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void initView() {
        // Together these settings make the WebView fit the loaded HTML to the screen width.
        mBinding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mBinding.webView.getSettings().setLoadWithOverviewMode(true);
    }
}
