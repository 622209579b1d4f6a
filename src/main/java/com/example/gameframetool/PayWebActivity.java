/*
 * Loads a payment page, given by the "url" extra, into a WebView and sends a fixed Referer header
 * with that first request. Any navigation whose scheme is not http or https is handed to
 * UrlOpenTool and kept out of the WebView, while web links load in place.
 */
package com.example.gameframetool;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.databinding.ActivityPayWebBinding;
import com.example.gameframetool.tool.UrlOpenTool;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public class PayWebActivity extends BaseActivity<ActivityPayWebBinding> {

    public String url;

    @Override
    public String getMyTitle() {
        return "支付";
    }

    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        // Set before initData runs; initData passes it straight to URLDecoder.
        url = intent.getStringExtra("url");
    }

    @Override
    public void initData() {
        try {
            HashMap<String, String> header = new HashMap<String, String>();
            header.put("Referer", "https://api.service.example");//这里是添加Referer
            // The extra is URL-decoded first, so an encoded value such as https%3A%2F%2F...
            // becomes a normal address. The header map only applies to this initial load, not to
            // later navigations.
            mBinding.webView.loadUrl(URLDecoder.decode(url, "UTF-8"), header);
        } catch (UnsupportedEncodingException e) {
            HashMap<String, String> header = new HashMap<String, String>();
            header.put("Referer", "https://api.service.example");//这里是添加Referer
            // The fallback loads the raw, undecoded string with the same header.
            mBinding.webView.loadUrl(url, header);
        }
    }

    @Override
    public void initView() {
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                String new_url = webResourceRequest.getUrl().toString().trim();
                // 非 http(s) 链接交给外部应用打开
                if (!new_url.toLowerCase().startsWith("http://") && !new_url.toLowerCase().startsWith("https://")) {
                    UrlOpenTool.open(getContext(), new_url);
                    return true;
                }
                return false; // 返回是否拦截资源加载请求
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                if (!s.trim().toLowerCase().startsWith("http://") && !s.trim().toLowerCase().startsWith("https://")) {
                    UrlOpenTool.open(getContext(), s);
                    return true;
                }
                return false;
            }
        });
    }
}
