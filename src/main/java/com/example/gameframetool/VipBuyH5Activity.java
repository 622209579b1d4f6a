/*
 * Shows the membership purchase page in a WebView, sending device and channel details as query
 * parameters and a bearer token as a header. startWithSource launches it only after a login check
 * and passes a source tag along. initView shows a spinner, then builds the WebView a moment later
 * and loads the page. Any link the page follows sets pendingPayCheck, so when the user comes back,
 * onResume reports a purchase event and fetches member info again. The WebView is created late, so
 * onKeyDown and onDestroy both check that it is not still null.
 */
package com.example.gameframetool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.PhoneInfo;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.databinding.ActivityVipBuyH5Binding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.MemberInfoEntity;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.MyAlertDialog;
import com.example.gameframetool.tool.UmTool;
import com.example.gameframetool.tool.UrlOpenTool;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class VipBuyH5Activity extends BaseActivity<ActivityVipBuyH5Binding> {
    public static Class activityClass = VipBuyH5Activity.class;

    /**
     * The launch happens only in the login check's positive callback. The context is cast to
     * Activity, so callers must pass one. The request code comes from ActivityForResultTool, keyed
     * by this class.
     */
    public static void startWithSource(Context context, String source) {
        MyAlertDialog.getInstance().checkLogin(context, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((Activity) context).startActivityForResult(
                        new Intent((Activity) context, activityClass)
                                .putExtra("source", source),
                        ActivityForResultTool.getInstance().getRequestCode(activityClass));
            }
        });
    }

    @Override
    public String getMyTitle() {
        return "会员中心";
    }

    @Override
    public void initData() {
        mBinding.rootView.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    public WebView webView;
    public ProgressDialog progressDialog;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        // The dialog appears before the WebView exists and is dismissed only in onPageFinished, so
        // it covers the 300 ms delay plus the first page load. Touching outside it does not close
        // it.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置风格为圆形进度条
        progressDialog.setMessage("加载中，请稍后...");
        progressDialog.show();

        // The WebView is built inside a delayed post, and webView stays null until this runs.
        mBinding.rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.webviewLayout.removeAllViews();
                webView = new WebView(getContext());
                mBinding.webviewLayout.addView(webView);

                webView.getSettings().setJavaScriptEnabled(true); //支持js

                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // onPageFinished fires for every page, so only the first finished load
                        // finds the dialog still showing.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        // Every navigation the page requests arms the check, whether the link
                        // stays in the WebView or is handed to another app.
                        pendingPayCheck = true;
                        final String url = request.getUrl().toString().trim();
                        // http and https links are reloaded in this WebView with a fixed Referer
                        // header, and any other scheme goes to UrlOpenTool. Returning true in both
                        // branches stops the WebView's own default load.
                        if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
                            Map<String, String> header = new HashMap<>();
                            header.put("Referer", "https://api.example");
                            webView.loadUrl(url, header);
                            return true;
                        } else {
                            UrlOpenTool.openUrl(getContext(), url);
                            return true;
                        }
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        pendingPayCheck = true;
                        if (url.trim().toLowerCase().startsWith("http://") ||
                                url.trim().toLowerCase().startsWith("https://")) {
                            Map<String, String> header = new HashMap<>();
                            header.put("Referer", "https://api.example");
                            webView.loadUrl(url, header);
                            return true;
                        } else {
                            UrlOpenTool.openUrl(getContext(), url);
                            return true;
                        }
                    }
                });
                String url = UrlCenter.getInstance().baseUrl + UrlCenter.getInstance().vipBuyIndexPath + "?";
                String param = "";
                PhoneInfo info = PhoneInfo.getInstance();
                Map<String, String> m = new HashMap<>();
                m.put("os_type", "1");
                m.put("uuid", info.getDeviceId());
                m.put("qudao_title", info.getChannel());
                m.put("vest_title", "com.example.vestapp");
                m.put("version", "1.0.26");
                m.put("app_short", "vestapp");
                m.put("source", getIntent().getStringExtra("source"));
                // Pairs are joined in HashMap iteration order, not insertion order, and a missing
                // source extra becomes the text null. For example, if only os_type were present,
                // param would be "&os_type=1", and substring(1) leaves "os_type=1".
                for (String key : m.keySet()) {
                    param += "&" + key + "=" + m.get(key);
                }
                url += param.substring(1);
                Map<String, String> header = new HashMap<>();
                // Only this first load carries the authToken header. Links followed later send
                // just the Referer.
                header.put("authToken", "Bearer " + LocalDb.getInstance().getToken());
                webView.loadUrl(url, header);
            }
        }, 300);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press steps back through the WebView history. With no history, or before
        // the WebView exists, the key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // 获得navigationbar自带的返回键
            if (mBinding == null) {
                return super.onKeyDown(keyCode, event);
            } else if (webView == null) {
                return super.onKeyDown(keyCode, event);
            }
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // The WebView is taken out of its layout before destroy(), and nulling it makes the later
        // null checks treat it as gone.
        if (webView != null) {
            mBinding.webviewLayout.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    /**
     * This flag is set by WebView navigation and consumed in onResume. Each return to the screen
     * after one or more navigations triggers exactly one member-info request.
     */
    public boolean pendingPayCheck = false;

    @Override
    public void onResume() {
        super.onResume();
        if (pendingPayCheck) {
            UmTool.reportEvent("buy_vip");
            // The flag is cleared before the request, so a failed request is not retried on a
            // later resume.
            pendingPayCheck = false;
            Api.getInstance().getMemberInfo(new JsonCallback<HttpEntity<MemberInfoEntity>>() {
                @Override
                public void myOnSuccess(Response<HttpEntity<MemberInfoEntity>> response) {
                    // If isErr reports an error, or the request fails, saveObj(null) runs only
                    // when the stored token is empty. A successful response goes to saveObj as is.
                    if (isErr(response.body(), getContext())) {
                        if (LocalDb.getInstance().getToken().equals("")) {
                            saveObj(null);
                        }
                    } else {
                        saveObj(response);
                    }
                }

                @Override
                public void onError(Response<HttpEntity<MemberInfoEntity>> response) {
                    super.onError(response);
                    if (LocalDb.getInstance().getToken().equals("")) {
                        saveObj(null);
                    }
                }
            });
        }
    }
}
