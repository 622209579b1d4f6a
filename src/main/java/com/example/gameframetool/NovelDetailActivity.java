/*
 * Shows one novel: it reads an id from the launching Intent, fetches the book record with a signed
 * GET, then shows the title in the header and opens the book's H5 page in a WebView. initView
 * configures the WebView and injects JsInteraction under the name "lb", so the page can pull the
 * fetched record as JSON or start the follow-guide share. Both of those read the novel field that
 * the network callback sets, so they see null until the request succeeds. The callback also relies
 * on titleView and the WebView set up by initView. Back presses walk the WebView history before
 * leaving the screen.
 */
package com.example.gameframetool;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.databinding.ActivityNovelDetailBinding;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.SchoolBookEntity;
import com.example.gameframetool.tool.CopyTool;
import com.example.gameframetool.tool.ToastTool;
import com.example.gameframetool.tool.UmShareTool;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

/**
 *  小说详情
 */

public class NovelDetailActivity extends BaseActivity<ActivityNovelDetailBinding> {

    /**
     * Id taken from the "id" extra; 0 means none was given, and then no request is made.
     */
    public int novelId;
    public TextView titleView;
    /**
     * Book record from the last successful response; it stays null before the response arrives or
     * when the response carries no data.
     */
    public SchoolBookEntity novel;

    /**
     * Launches the screen with the book id under the "id" extra that initData reads.
     */
    public static void start(Context context,int id) {
        context.startActivity(new Intent(context, NovelDetailActivity.class)
                .putExtra("id", id));
    }

    @Override
    public void initData() {
        // The current field value (0 on a fresh instance) is the default, so a missing extra
        // leaves novelId at 0 and skips the fetch.
        novelId = getIntent().getIntExtra("id", novelId);
        if(novelId != 0){
            Api api = Api.getInstance();
            JsonCallback<HttpEntity<SchoolBookEntity>> callback = new JsonCallback<HttpEntity<SchoolBookEntity>>() {
                @Override
                public void myOnSuccess(Response<HttpEntity<SchoolBookEntity>> response) {
                    // isErr gets the body and context; when it returns true, the record is left
                    // untouched and nothing is loaded.
                    if (isErr(response.body(), getContext())) {
                        return;
                    }
                    novel = response.body().getData();
                    if(novel != null){
                        titleView.setText(novel.getTitle());
                        // An empty or null h5_url falls back to the fixed novel index page, so the
                        // WebView always gets a URL once a record exists.
                        mBinding.webView.loadUrl(TextUtils.isEmpty(novel.getH5_url()) ? "https://h5.service.example/v2/novel/index.html" : novel.getH5_url());
                    }

                }
            };
            try {
                JSONObject params = new JSONObject();
                params.put("id", novelId);
                // The id is the only request parameter. Any exception while building or sending
                // the request is only printed, which leaves the screen without a title or page.
                api.sendSignedGet(UrlCenter.getInstance().schoolViewBookPath, null, params, callback, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initView() {
        titleView = findViewById(R.id.tv_actvity_title);
        mBinding.webView.getSettings().setUseWideViewPort(true);
        mBinding.webView.getSettings().setLoadWithOverviewMode(true);
        // JavaScript must be on for the page to call the injected "lb" object below.
        mBinding.webView.getSettings().setJavaScriptEnabled(true);
        mBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mBinding.webView.addJavascriptInterface(new JsInteraction(), "lb");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        mBinding.webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mBinding.webView.canGoBack()) {  //表示按返回键 时的操作
            mBinding.webView.goBack();   //后退
            return true;    //已处理
        }
        // Without web history to go back through, the default key handling runs.
        return super.onKeyDown(keyCode, event);
    }

    // 添加js交互接口类，注入名为 lb
    public class JsInteraction {

        @JavascriptInterface
        public void jumpWx() {
            // The share value and the keyword both come from the fetched record; with no record,
            // or with an empty share value, the user only gets a failure toast.
            if(novel != null && !TextUtils.isEmpty(novel.getShare())){
                // 复制内容至剪贴板
                CopyTool.copyText(getContext(), novel.getWechat_keyword());
                UmShareTool.shareFollowGuide(getContext(), novel.getShare(), novel.getWxoa(), novel.getWechat_keyword());

            }else{
                ToastTool.show(getContext(), "跳转失败");
            }
        }
        @JavascriptInterface
        public String loadNovelData() {
            Gson gson = new Gson();
            Log.e("loadNovelData", gson.toJson(novel));
            // Returns the record as JSON text, or null when nothing has been fetched yet; the log
            // line above runs either way.
            return novel == null ? null : gson.toJson(novel);
        }
    }
}
