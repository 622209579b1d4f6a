/*
 * Registers a user with a phone number, password and SMS code through Api.loginByMobile, then
 * returns to the activity that started it. startForResult launches it with the request code that
 * ActivityForResultTool gives for this class. On success it sets the result -110, finishes and
 * closes the one-key login auth page. Code2Tool is wired to the send button and the phone and code
 * fields in initData. Like the account sign-up screen, it keeps a JSON record of the phone and
 * agreement flag in LocalDb and reads the flag back on start.
 */
package com.example.gameframetool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.CompoundButton;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.databinding.ActivityRegisterBinding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.LoginEntity;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.Code2Tool;
import com.example.gameframetool.tool.ToastTool;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> {

    /**
     * This class is both the Intent target and the key for the request code in
     * ActivityForResultTool.
     */
    public static Class activityClass = RegisterActivity.class;

    public static void startForResult(Context context) {
        // The cast requires an Activity. Passing any other Context throws ClassCastException.
        Activity activity = (Activity) context;
        activity.startActivityForResult(new Intent(activity, activityClass)
                , ActivityForResultTool.getInstance().getRequestCode(activityClass));
    }

    @Override
    public String getMyTitle() {
        return "注册";
    }

    @Override
    public void initData() {
        // It is constructed only for its effect on the send button and the phone and code fields.
        // The instance is not kept.
        new Code2Tool(getContext(), mBinding.smsCodeSend, mBinding.phone, mBinding.smsCode);
        try {
            String a = LocalDb.getInstance().getUserPhone();
            if (a == null || a.equals("")) {
                return;
            }
            JSONObject o = new JSONObject(a);
            // Restores the agreement flag saved by a previous success. A missing or malformed
            // record is caught and only logged.
            mBinding.agree.setChecked(o.getBoolean("agree"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        mBinding.privacy.setOnClickListener(v -> WebActivity.startPrivacy(getContext()));
        mBinding.agreement.setOnClickListener(v -> WebActivity.startAgreement(getContext()));
        mBinding.agree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The checked color is an ARGB literal with full alpha (0xff prefix). The
                    // unchecked color is parsed from a string.
                    mBinding.register.setRadiu_color(0xffffd545);
                } else {
                    mBinding.register.setRadiu_color(Color.parseColor("#BABABA"));
                }
            }
        });
        mBinding.register.setOnClickListener(v -> {
            if (!mBinding.agree.isChecked()) {
                ToastTool.show(getContext(), "请先同意协议");
                return;
            }
            String phone = mBinding.phone.getText().toString();
            String pwd = mBinding.pwd.getText().toString();
            String code = mBinding.smsCode.getText().toString();
            // The phone must be exactly 11 characters, so 10 or 12 characters are rejected. Only
            // the length is checked, not whether the characters are digits.
            if (phone.length() != 11) {
                ToastTool.show(getContext(), "请输入11位的手机号码");
                return;
            }
            if (pwd.length() < 6) {
                ToastTool.show(getContext(), "密码不能少于6位数");
                return;
            }
            // Any non-empty code passes this check.
            if (code.length() == 0) {
                ToastTool.show(getContext(), "请输入验证码");
                return;
            }
            Api.getInstance().loginByMobile(phone, pwd, code, new JsonCallback<HttpEntity<LoginEntity>>() {

                @Override
                public void myOnSuccess(Response<HttpEntity<LoginEntity>> response) {
                    if (isErr(response.body(), RegisterActivity.this.getContext()))
                        return;
                    try {
                        // Only the phone and the agreement flag are saved here. No password is
                        // saved.
                        LocalDb.getInstance().setUserPhone(new JSONObject().put("phone", phone).put("agree", true).toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LocalDb.getInstance().setToken(response.body().getData().getToken());
                    // -110 is the result code the caller receives. setResult must come before
                    // finish for it to be delivered.
                    RegisterActivity.this.setResult(-110);
                    RegisterActivity.this.finish();
                    // Also closes the one-key login authorization page once registration has
                    // succeeded.
                    OneKeyLoginManager.getInstance().closeAuthPage();
                }

                @Override
                public void onError(Response<HttpEntity<LoginEntity>> response) {
                    // super runs first so the base error handling still happens before the failure
                    // toast.
                    super.onError(response);
                    ToastTool.show(RegisterActivity.this.getContext(), "注册失败");
                }
            });
        });
    }
}
