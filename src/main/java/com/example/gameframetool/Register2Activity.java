/*
 * Shows a sign-up screen that takes an account and a password and requires the agreement box to be
 * checked before it submits them through Api.login. On success it saves a JSON record to LocalDb
 * holding the account, an optional password and the agreement flag. It then stores the returned
 * token and opens the main screen. initData reads back only the agreement flag from that same
 * record, so a user who has succeeded before starts with the box already checked.
 */
package com.example.gameframetool;

import android.graphics.Color;
import android.widget.CompoundButton;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.databinding.ActivityRegister2Binding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.LoginEntity;
import com.example.gameframetool.tool.ToastTool;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

public class Register2Activity extends BaseActivity<ActivityRegister2Binding> {

    @Override
    public String getMyTitle() {
        return "注册";
    }

    @Override
    public void initData() {
        try {
            // getUserPhone holds the JSON string written in myOnSuccess below. Null or empty means
            // nothing was saved yet, so the box keeps its layout default.
            String a = LocalDb.getInstance().getUserPhone();
            if (a == null || a.equals("")) {
                return;
            }
            JSONObject o = new JSONObject(a);
            // getBoolean throws if "agree" is missing or is not a boolean. The catch only logs it,
            // and the box stays unchanged.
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
                // Only recolors the register button. A click with the box unchecked is still
                // blocked by the check in the click handler, not by the color.
                if (isChecked) {
                    mBinding.register.setRadiu_color(Color.parseColor("#0ABA08"));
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
            // Both fields need at least 6 characters. For example, "12345" is rejected with a
            // toast and no request is sent.
            if (phone.length() < 6) {
                ToastTool.show(getContext(), "账号不能少于6位数");
                return;
            }
            if (pwd.length() < 6) {
                ToastTool.show(getContext(), "密码不能少于6位数");
                return;
            }
            Api.getInstance().login(phone, pwd, new JsonCallback<HttpEntity<LoginEntity>>() {

                @Override
                public void myOnSuccess(Response<HttpEntity<LoginEntity>> response) {
                    // If isErr reports a failed body, the method stops here, so neither the record
                    // nor the token is saved.
                    if (isErr(response.body(), Register2Activity.this.getContext()))
                        return;
                    try {
                        // The password is stored as an empty string unless the save-password box
                        // is checked. A JSON failure here is only logged, so the token is still
                        // saved and the main screen still opens.
                        LocalDb.getInstance().setUserPhone(new JSONObject().put("phone", phone).put("pwd", mBinding.savePwd.isChecked() ? pwd : "").put("agree", true).toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LocalDb.getInstance().setToken(response.body().getData().getToken());
                    MainActivity.openMain(Register2Activity.this.getContext());
                }

                @Override
                public void onError(Response<HttpEntity<LoginEntity>> response) {
                    // super runs first so the base error handling still happens before the failure
                    // toast.
                    super.onError(response);
                    ToastTool.show(Register2Activity.this.getContext(), "注册失败");
                }
            });
        });
    }
}
