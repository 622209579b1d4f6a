/*
 * Gatekeeper screen that shows the consent layer once, collects agreement and runtime permissions,
 * then moves on to InitActivity. The stored "AgreementHintLayer" switch ties the steps together:
 * once an exit path sets it, later launches skip straight to InitActivity. The agree checkbox
 * drives the button texts and decides where each button leads. The granting path calls
 * App.initAfterAgreement before continuing, while the refuse-but-agreed path continues without it.
 * A small HTML blurb in a WebView carries app: links that the custom client turns into the
 * agreement and privacy screens.
 */
package com.example.gameframetool;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.gameframetool.databinding.ActivityPower2Binding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.tool.MyHtml;
import com.example.gameframetool.tool.ToastTool;

public class Power2Activity extends AppCompatActivity {

    public ActivityPower2Binding binding;

    /**
     * All three are requested together, although checkPermissions only tests storage write and
     * phone state before asking.
     */
    public static String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation and setup failures are only printed, so the activity may stay on screen empty.
        try {
            binding = ActivityPower2Binding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            initView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Activity getContext(){
        return this;
    }
    public void initView() {
        // When consent was already recorded, the layer is never shown; InitActivity starts and
        // setup stops here.
        if (LocalDb.getInstance().getSwitch("AgreementHintLayer")) {
            InitActivity.start(getContext());
            return;
        }
        binding.layer.setVisibility(View.VISIBLE);
        CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    binding.okText.setText("授权并开始使用");
                    binding.ok.setRadiu_color(0xFFFFD545);
                    binding.refuse.setText("拒绝授权拒绝授权并开始使用基础功能  >");
                } else {
                    binding.okText.setText("同意并开始使用");
                    binding.ok.setRadiu_color(0xFFB0B0B0);
                    binding.refuse.setText("拒绝隐私协议并退出APP  >");
                }
            }
        };
        binding.agree.setOnCheckedChangeListener(checkedListener);
        // Called once by hand so the texts and button colour match the checkbox's starting state
        // before the user touches it.
        checkedListener.onCheckedChanged(binding.agree, binding.agree.isChecked());
        binding.ok.setOnClickListener(view -> {
            // Accept only proceeds when the box is ticked; otherwise it just shows a toast.
            if (!binding.agree.isChecked()) {
                ToastTool.show(getContext(), "请先同意协议！");
                return;
            }
            checkPermissions(getContext());
        });

        binding.refuse.setOnClickListener(view -> {
            // With the box ticked, refuse still moves on to InitActivity and records consent, but
            // without calling App.initAfterAgreement. The listener is then removed so a second tap
            // cannot start InitActivity again. With the box unticked, the screen finishes.
            if (binding.agree.isChecked()) {
                InitActivity.start(getContext());
                LocalDb.getInstance().setSwitch("AgreementHintLayer", true);
                binding.refuse.setOnClickListener(null);
            } else {
                finish();
            }
        });
        binding.powerHint.setText(MyHtml.fromHtml(getString(R.string.power_hint)));
        binding.desWeb.getSettings().setJavaScriptEnabled(true);
        StringBuilder desc = new StringBuilder();
        desc.append("<html >");
        desc.append("<head><style>");
        desc.append("img{max-width: 100%!important;height:auto!important;}body{background:#fff;position: relative;line-height:1.6;font-family:Microsoft YaHei,Helvetica,Tahoma,Arial,\\5FAE\\8F6F\\96C5\\9ED1,sans-serif}");
        desc.append("</style></head>");
        desc.append("<body style='margin:0%;' >");
        desc.append("<font style='font-size:13px;line-height:20px' color='#999999'>你可以阅读<a href='app:agreement' " +
                "style='text-decoration:none;'><font color='#FFD545'>《用户协议》</font></a>和<a href='app:privacy' style='text-decoration:none;'><font " +
                "color='#FFD545'>《隐私政策》</font></a>了解详细信息。如你同意，请点击“同意” 开始接受我们的的服务。</font>");
        desc.append("</body></html>");
        // Inline HTML with a null base URL; the app: hrefs are not real pages and must be caught
        // by the client below.
        binding.desWeb.loadDataWithBaseURL(null, desc.toString(), "text/html", "UTF-8", null);
        binding.desWeb.setWebViewClient(new WebViewClient() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Every app: URL is consumed, including one that is neither privacy nor agreement,
                // which then does nothing; other URLs go to the default handling.
                if (url.startsWith("app:")) {
                    if (url.equals("app:privacy")) {
                        WebActivity.startPrivacy(getContext());
                    } else if (url.equals("app:agreement")) {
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
                    if (url.equals("app:privacy")) {
                        WebActivity.startPrivacy(getContext());
                    } else if (url.equals("app:agreement")) {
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
            // Phone state is only checked when write storage is already granted, so a denial of
            // either one leaves permission not granted and triggers the request.
            int permission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission == PackageManager.PERMISSION_GRANTED) {
                permission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE);
            }
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 505 is the request code; the result arrives in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(context, permissions, 505);
            } else {
                // Both checked permissions are already granted: initialise, continue to
                // InitActivity and record consent so the layer is skipped next time.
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
        // The loop only inspects results. Whatever is granted or denied, and for any request code,
        // the lines after it initialise the app, record consent and start InitActivity.
        if (requestCode == 505) {
            if (grantResults.length > 0) {
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        break;
                    }
                }
            }
        }
        App.initAfterAgreement();
        LocalDb.getInstance().setSwitch("AgreementHintLayer", true);
        InitActivity.start(getContext());
    }
}
