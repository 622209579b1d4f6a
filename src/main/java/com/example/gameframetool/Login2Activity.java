/*
 * Logs a user in with phone and password once they accept the agreement, saves the token and the
 * login fields, and opens the main screen. initData restores those fields on a later visit from
 * the same JSON string that a successful login writes, so the keys phone, pwd and agree must stay
 * matched between the two methods.
 */
package com.example.gameframetool;

import android.graphics.Color;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.databinding.ActivityLogin2Binding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.LoginEntity;
import com.example.gameframetool.tool.ToastTool;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

public class Login2Activity extends BaseActivity<ActivityLogin2Binding> {

    @Override
    public void initView() {
        mBinding.privacy.setOnClickListener(v -> {
            WebActivity.startPrivacy(getContext());
        });
        mBinding.agreement.setOnClickListener(v -> {
            WebActivity.startAgreement(getContext());
        });
        // The colour only shows whether the box is ticked; the login handler still checks the box
        // itself before sending anything.
        mBinding.agree.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mBinding.login.setRadiu_color(Color.parseColor("#0ABA08"));
            } else {
                mBinding.login.setRadiu_color(Color.parseColor("#BABABA"));
            }
        });
        //注册
        mBinding.register.setOnClickListener(v -> {
            RegisterActivity.startForResult(getContext());
        });
        //登陆
        mBinding.login.setOnClickListener(v -> {
            if (!mBinding.agree.isChecked()) {
                ToastTool.show(getContext(), "请先同意协议");
                return;
            }

            String phone = mBinding.phone.getText().toString(), pwd = mBinding.pwd.getText().toString();
            // Both fields need at least 6 characters; e.g. a 5-digit phone stops here with a toast
            // and no request.
            if (phone.length() < 6) {
                ToastTool.show(getContext(), "账号不能少于6位数");
                return;
            }
            if (pwd.length() < 6) {
                ToastTool.show(getContext(), "密码不能少于6位数");
                return;
            }

            Api.getInstance().loginWithMobile(phone, pwd, new JsonCallback<HttpEntity<LoginEntity>>() {
                @Override
                public void myOnSuccess(Response<HttpEntity<LoginEntity>> response) {
                    if (isErr(response.body(), getContext())) {
                        return;
                    }
                    try {
                        // The password is stored only when savePwd is ticked, otherwise as an
                        // empty string; agree is always true because login cannot start without
                        // it. A JSON error only skips this save and the login goes on.
                        LocalDb.getInstance().setUserPhone((new JSONObject())
                                .put("phone", phone)
                                .put("pwd", mBinding.savePwd.isChecked() ? pwd : "")
                                .put("agree", true)
                                .toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LocalDb.getInstance().setToken(response.body().getData().getToken());
                    MainActivity.openMain(getContext());
                }

                @Override
                public void onError(Response<HttpEntity<LoginEntity>> response) {
                    super.onError(response);
                    ToastTool.show(getContext(), "登录失败");
                }
            });
        });
    }

    @Override
    public void initData() {
        try {
            String userPhone = LocalDb.getInstance().getUserPhone();
            // Nothing has been saved before the first successful login, so the form stays empty.
            if (userPhone == null || userPhone.equals("")) {
                return;
            }
            JSONObject o = new JSONObject(userPhone);
            // getString and getBoolean throw when a key is missing, and the catch then skips every
            // later field; pwd uses optString so an absent password reads as empty.
            mBinding.phone.setText(o.getString("phone"));
            mBinding.pwd.setText(o.optString("pwd"));
            // A restored password of 6 or more characters means it was saved, so the save box is
            // ticked again; an empty stored value leaves it unticked.
            if (mBinding.pwd.length() >= 6) {
                mBinding.savePwd.setChecked(true);
            }
            mBinding.agree.setChecked(o.getBoolean("agree"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getMyTitle() {
        return "登录";
    }

}
