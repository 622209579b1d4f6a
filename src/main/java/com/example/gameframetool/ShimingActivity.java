/*
 * Identity verification form. A WebView shows the consent line with two in-app links, and submit
 * checks the name and an 18-character ID locally before sending both through Api.verifyIdentity.
 * openIdentify first fetches the current user's verification record and routes on it: is_auth 2
 * opens ShimingInfoActivity with the record, and any other value opens this form. Both paths start
 * the activity for a result, using request codes from ActivityForResultTool.
 */
package com.example.gameframetool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.DialogCallback;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.databinding.ActivityShimingBinding;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.IdentifyInfoEntity;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.ToastTool;
import com.lzy.okgo.model.Response;

public class ShimingActivity extends BaseActivity<ActivityShimingBinding> {

    /**
     * These class references are both the Intent targets in openIdentify and the keys passed to
     * ActivityForResultTool for request codes.
     */
    public static Class shimingClass = ShimingActivity.class;
    public static Class shimingInfoClass = ShimingInfoActivity.class;

    @Override
    public void initData() {

    }

    @Override
    public String getMyTitle() {
        return "实名认证";
    }

    @Override
    public void initView() {
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        // The consent HTML is built in code. Its links use an app: scheme, which the WebViewClient
        // below intercepts and turns into screen launches instead of page loads.
        StringBuilder sb = new StringBuilder();
        sb.append("<html >")
                .append("<head><style>img{max-width: 100%!important;height:auto!important;}body{background:#fff;position: relative;line-height:1.6;font-family:Microsoft YaHei,Helvetica,Tahoma,Arial,\\5FAE\\8F6F\\96C5\\9ED1,sans-serif}</style></head>")
                .append("<body style='margin:0%;' >")
                .append("<font style='font-size:13px;line-height:20px' color='#999999'>")
                .append("继续则表示同意").append("<a href='").append("app:agreement").append("' style='text-decoration:none;'><font color='#029C00'>").append("《用户协议》").append("</font></a>")
                .append("和").append("<a href='").append("app:privacy").append("' style='text-decoration:none;'><font color='#029C00'>").append("《隐私条款》").append("</font></a>")
                .append("</font>")
                .append("</body></html>");
        // The string is loaded as UTF-8 HTML with a null base URL.
        mBinding.webView.loadDataWithBaseURL(null, sb.toString(), "text/html", "UTF-8", null);
        mBinding.webView.setWebViewClient(new WebViewClient() {

            // Both overloads carry the same routing. The WebResourceRequest form is the one called
            // on newer Android versions, and the String form is the one called on older versions.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Any app: URL is consumed by returning true, even one that matches neither link,
                // so it never reaches the WebView. Other URLs get the default handling.
                if (url.startsWith("app:")) {
                    if (url.equals("app:privacy")) {
                        WebActivity.startPrivacy(getContext());
                    } else if (url.equals("app:agreement")) {
                        WebActivity.startAgreement(getContext());
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("app:")) {
                    if (url.equals("app:privacy")) {
                        WebActivity.startPrivacy(getContext());
                    } else if (url.equals("app:agreement")) {
                        WebActivity.startAgreement(getContext());
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        mBinding.submit.setOnClickListener(v -> {
            String name = mBinding.name.getText().toString().trim();
            String idCard = mBinding.cardNum.getText().toString().trim();
            if (name.isEmpty()) {
                ToastTool.show(getContext(), "名字不能为空！");
                return;
            }
            // Only the length is checked, not the characters. A 17-character entry is rejected,
            // but any 18 characters pass.
            if (idCard.length() != 18) {
                ToastTool.show(getContext(), "请输入18位的身份证号！");
                return;
            }

            // If isErr reports a failure in the response body, the handler returns and the screen
            // stays open.
            Api.getInstance().verifyIdentity(name, idCard, new DialogCallback<HttpEntity>(getContext()) {

                @Override
                public void myOnSuccess(Response<HttpEntity> response) {
                    if (isErr(response.body(), ShimingActivity.this.getContext()))
                        return;

                    // The screen finishes first, and the confirmation toast uses the finishing
                    // activity's context.
                    ShimingActivity.this.finish();
                    ToastTool.show(ShimingActivity.this.getContext(), "实名认证已提交~");
                }
            });
        });
    }


    /**
     * A static method, so other screens can start the verification flow. The context must be an
     * Activity, because the callback casts it before launching.
     */
    public static void openIdentify(Context context) {
        Api api = Api.getInstance();
        JsonCallback callback = new JsonCallback<HttpEntity<IdentifyInfoEntity>>() {

            @Override
            public void myOnSuccess(Response<HttpEntity<IdentifyInfoEntity>> response) {
                if (isErr(response.body(), context))
                    return;

                // When the response carries no data, no screen opens.
                if (response.body().getData() != null) {
                    Activity activity = (Activity) context;
                    if (response.body().getData().getIs_auth() == 2) {
                        activity.startActivityForResult(new Intent(activity, shimingInfoClass)
                                .putExtra("data", response.body().getData()), ActivityForResultTool.getInstance().getRequestCode(shimingInfoClass));
                    } else {
                        activity.startActivityForResult(new Intent(activity, shimingClass), ActivityForResultTool.getInstance().getRequestCode(shimingClass));
                    }
                }
            }
        };
        // The lookup posts the current user's id as loginuid to the path held by UrlCenter.
        String url = UrlCenter.getInstance().userIdentifyInfoPath;
        MyMap map = new MyMap();
        map.putInt("loginuid", api.getCurrentUserId());
        api.postRequest(url, map, callback);
    }

}
