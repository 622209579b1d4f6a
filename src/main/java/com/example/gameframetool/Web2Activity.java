/*
 * Displays an article passed in the launch Intent: it loads the article's URL if there is one, and
 * otherwise renders its stored HTML content. getMyTitle, initView and initData all read article
 * without a null check, so getIntentVal must have set it first. When the article asks for ads, a
 * banner is loaded into adLayout. Link clicks stay in the WebView, except APK files and non-web
 * schemes, which go to UrlOpenTool.
 */
package com.example.gameframetool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.gameframetool.ad.AdManageTool;
import com.example.gameframetool.ad.AdTool;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.databinding.ActivityWebBinding;
import com.example.gameframetool.entity.WebArticleEntity;
import com.example.gameframetool.tool.MyLog;
import com.example.gameframetool.tool.UrlOpenTool;

public class Web2Activity extends BaseActivity<ActivityWebBinding> {
    public static Class activityClass = Web2Activity.class;

    /**
     * The context is cast to Activity, so callers must pass one. The article travels as a
     * Serializable extra, which getIntentVal reads back.
     */
    public static void start(Context context, WebArticleEntity article) {
        ((Activity) context).startActivity(new Intent((Activity) context, activityClass)
                .putExtra("webArticle", article));
    }

    @Override
    public void getIntentVal(Intent intent) {
        article = (WebArticleEntity) intent.getSerializableExtra("webArticle");
    }

    public WebArticleEntity article;

    @Override
    public String getMyTitle() {
        return article.getTitle();
    }

    @Override
    public void initData() {
        // TextUtils.isEmpty treats both a null and an empty URL as absent. The fallback renders
        // content as UTF-8 HTML with a null base URL.
        if (!TextUtils.isEmpty(article.getUrl())) {
            mBinding.webView.loadUrl(article.getUrl());
        } else {
            mBinding.webView.loadDataWithBaseURL(null, article.getContent(), "text/html", "UTF-8", null);
        }
    }


    @Override
    public void initView() {
        if (article.isShowAd()) {
            // The ad request is posted to rootView, so it runs after a layout pass and
            // adLayout.getWidth() reports the measured width rather than 0.
            mBinding.rootView.post(new Runnable() {
                @Override
                public void run() {
                    AdTool.getInstance().loadBannerAd(getContext(), AdManageTool.AdManageEnum.article,
                            mBinding.adLayout, mBinding.adLayout.getWidth(), new AdTool.OnLoadAd() {
                                @Override
                                public void loadAd(Object object) {
                                    View view = (View) object;
                                    onLoaded();
                                }

                                @Override
                                public void noLoadAd() {
                                    // When no ad is available, the container is hidden so it takes
                                    // no space.
                                    mBinding.adLayout.setVisibility(View.GONE);
                                }

                                public void onLoaded() {
                                }
                            });
                }
            });
        }
        mBinding.webView.getSettings().setJavaScriptEnabled(true); //支持js

        mBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                final String url = request.getUrl().toString().trim();
                MyLog.logError("url", "" + url);
                if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
                    // APK 下载链接交给外部打开
                    if (url.toLowerCase().endsWith(".apk")) {
                        UrlOpenTool.openUrl(getContext(), url);
                    } else {
                        view.loadUrl(url);
                    }
                    return true;
                } else {
                    UrlOpenTool.openUrl(getContext(), url);
                    return true;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MyLog.logError("url", "" + url);
                if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
                    if (url.toLowerCase().endsWith(".apk")) {
                        UrlOpenTool.openUrl(getContext(), url);
                    } else {
                        view.loadUrl(url);
                    }
                    return true;
                } else {
                    UrlOpenTool.openUrl(getContext(), url);
                    return true;
                }
            }
        });
    }


}
