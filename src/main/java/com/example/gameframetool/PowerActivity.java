/*
 * Consent and permission screen built on BaseActivity. On first run it shows the layer with a long
 * HTML consent text, and both buttons end in InitActivity with the "AgreementHintLayer" switch
 * stored, so later runs skip the layer. Accept asks for runtime permissions and calls
 * App.initAfterAgreement once they are granted or the request returns; refuse goes on without that
 * call. Unlike the checkbox variant, accepting needs no ticked box. The WebViewClient turns the
 * app: links in the text into the agreement and privacy screens.
 */
package com.example.gameframetool;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.databinding.ActivityPowerBinding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.tool.MyHtml;

public class PowerActivity extends BaseActivity<ActivityPowerBinding> {

    /**
     * Public and static, so the target of start can be replaced at runtime; start launches
     * whatever class this field holds.
     */
    public static Class activityClass = PowerActivity.class;
    public static String [] permissions = {Manifest.permission.READ_PHONE_STATE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static void start(Context context){
        // The context must be an Activity; any other Context fails the cast.
        Activity activity = (Activity) context;
        // CLEAR_TOP brings an existing instance of the target to the front and finishes the
        // activities above it, instead of stacking a new copy.
        activity.startActivity(new Intent(activity, activityClass).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

    }

    @Override
    public void initData() {

    }
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initView(){
        // Stored consent skips the layer entirely and hands over to InitActivity.
        if (LocalDb.getInstance().getSwitch("AgreementHintLayer")) {
            InitActivity.start(getContext());
            return;
        }
        mBinding.layer.setVisibility(View.VISIBLE);

        mBinding.ok.setOnClickListener(view -> {
            // There is no agreement check here: tapping accept goes straight to the permission
            // step.
            checkPermissions(getContext());
        });

        mBinding.refuse.setOnClickListener(view -> {
            // Refusing still continues to InitActivity and records consent, but
            // App.initAfterAgreement is not called on this path. Removing the listener stops a
            // repeated tap from launching InitActivity twice.
            InitActivity.start(getContext());
            LocalDb.getInstance().setSwitch("AgreementHintLayer", true);
            mBinding.refuse.setOnClickListener(null);
        });
        mBinding.powerHint.setText(MyHtml.fromHtml(getString(R.string.power_hint)));

        String desc = "<font style='font-size:13px;line-height:20px' color='#999999'>请你务必审慎阅读、充分理解“服务协议” 和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。<br/>" +
                "你可以阅读<a href='app:agreement' style='text-decoration:none;'><font color='#FFD545'>《用户协议》</font></a>和<a href='app:privacy' style='text-decoration:none;'><font color='#FFD545'>《隐私政策》</font></a>了解详细信息。如你同意，请点击“同意” 开始接受我们的的服务。</font>";
        // The fragment is loaded without a base URL; its app: links only work because the client
        // below intercepts them.
        mBinding.desWeb.loadDataWithBaseURL(null, desc, "text/html", "UTF-8", null);

        mBinding.desWeb.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                //重定向都会执行此方法
                String url = request.getUrl().toString();
                // app: URLs are always consumed; only privacy and agreement open a screen, and any
                // other app: value does nothing.
                if (url.startsWith("app:")) {
                    if(url.equals("app:privacy")){
                        WebActivity.startPrivacy(getContext());
                    }else if(url.equals("app:agreement")){
                        WebActivity.startAgreement(getContext());
                    }
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, request);
                }
            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("app:")) {
                    if(url.equals("app:privacy")){
                        WebActivity.startPrivacy(getContext());
                    }else if(url.equals("app:agreement")){
                        WebActivity.startAgreement(getContext());
                    }
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
    }

    @SuppressLint("Range")
    public void checkPermissions(Activity context) {
        try {
            int paramRequest = 505;//随便写个码，方便判断

            // WRITE_EXTERNAL_STORAGE is tested first, and READ_PHONE_STATE only when that is
            // granted; READ_EXTERNAL_STORAGE is requested but never checked.
            int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                permission = ContextCompat
                        .checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
            }

            if (permission != PackageManager.PERMISSION_GRANTED) {
                // Asks for all three permissions in one dialog; the answer comes back under code
                // 505.
                ActivityCompat.requestPermissions(context, permissions,paramRequest);
            } else {
                App.initAfterAgreement();
                InitActivity.start(getContext());
                LocalDb.getInstance().setSwitch("AgreementHintLayer", true);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 505 leads on. Inside it, the grant loop stops at the first denial, yet
        // initialisation, the consent switch and InitActivity follow either way.
        switch (requestCode) {
            case 505:
                boolean granted = false;
                if (grantResults.length > 0) {
                    int[] results = grantResults;
                    int count = grantResults.length;

                    for(int index = 0; index < count; ++index) {
                        int result = results[index];
                        granted = result == PackageManager.PERMISSION_GRANTED;
                        if (!granted) {
                            break;
                        }
                    }
                }
                App.initAfterAgreement();
                LocalDb.getInstance().setSwitch("AgreementHintLayer", true);
                InitActivity.start(getContext());
                break;
        }
    }

}
