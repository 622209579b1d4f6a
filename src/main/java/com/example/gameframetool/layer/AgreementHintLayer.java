/*
 * Shows the consent text in a WebView and records the user's answer as the activity result. The
 * text's two links use app: addresses that are caught in shouldOverrideUrlLoading and open the
 * agreement and privacy pages instead of loading. ok and nextApp each set a result and finish.
 */
package com.example.gameframetool.layer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.gameframetool.App;
import com.example.gameframetool.WebActivity;
import com.example.gameframetool.base.BaseLayerActivity;
import com.example.gameframetool.databinding.LayerAgreementHintBinding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.tool.ActivityForResultTool;

/**
 * Asks for consent to the user agreement and privacy policy. ok saves the switch
 * "AgreementHintLayer" (the same one the consent screens set), starts the consent-gated SDKs and
 * returns RESULT_OK; nextApp declines and returns RESULT_CANCELED.
 */
public class AgreementHintLayer extends BaseLayerActivity<LayerAgreementHintBinding> {
    public static Class activityClass = AgreementHintLayer.class;

    /**
     * context must be an Activity, because of the cast.
     */
    public static void launch(Context context) {
        Activity activity = (Activity) context;
        activity.startActivityForResult(new Intent(activity, activityClass), ActivityForResultTool.getInstance().getRequestCode(activityClass));
    }

    @Override
    public void initView() {
        String desc = "<font style='font-size:13px;line-height:20px' color='#999999'>请你务必审慎阅读、充分理解<a href='app:agreement'>《用户协议》</a>和<a href='app:privacy'>《隐私政策》</a>各条款。如你同意，请点击“同意”开始接受我们的服务。</font>";
        // The HTML is loaded inline with a null base URL; its app: hrefs are not loadable
        // addresses and work only because the client below intercepts them.
        mBinding.hintWeb.loadDataWithBaseURL(null, desc, "text/html", "UTF-8", null);
        mBinding.hintWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.equals("app:privacy")) {
                    WebActivity.startPrivacy(getContext());
                } else if (url.equals("app:agreement")) {
                    WebActivity.startAgreement(getContext());
                }
                // Returns true for every app: link, so the WebView never tries to load one, even
                // an app: link other than the two handled; other URLs get the default handling.
                return url.startsWith("app:") || super.shouldOverrideUrlLoading(view, url);
            }
        });
        mBinding.ok.setOnClickListener(v -> {
            // The switch is written first, then the SDKs start, then the result is set, and finish
            // comes last so the caller receives RESULT_OK.
            LocalDb.getInstance().setSwitch("AgreementHintLayer", true);
            App.initAfterAgreement();
            setResult(RESULT_OK);
            finish();
        });
        mBinding.nextApp.setOnClickListener(v -> {
            // Declining writes nothing to LocalDb and starts no SDKs.
            setResult(RESULT_CANCELED);
            finish();
        });
    }

    @Override
    public void initData() {
    }
}
