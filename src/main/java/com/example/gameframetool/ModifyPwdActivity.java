/*
 * Lets the user change their password. The submit click validates the three fields and calls the
 * change-password API through a DialogCallback. On success it rewrites the password kept in the
 * locally stored login record, then shows a confirmation that closes the screen.
 */
package com.example.gameframetool;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.callback.DialogCallback;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.databinding.ActivityModifyPwdBinding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.tool.MyAlertDialog;
import com.example.gameframetool.tool.ToastTool;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

public class ModifyPwdActivity extends BaseActivity<ActivityModifyPwdBinding> {
    @Override
    public String getMyTitle() {
        return "修改密码";
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        mBinding.submit.setOnClickListener(v -> {
            String oldPwd = mBinding.old.getText().toString();
            String pwd = mBinding.pwd.getText().toString();
            String pwd2 = mBinding.pwd2.getText().toString();
            // Checks run in order and stop at the first failure: the old password must have at
            // least 6 characters, the new one at least 6, and both new entries must be equal.
            if (oldPwd.length() < 6) {
                ToastTool.show(getContext(), "旧密码不能少于6位数");
                return;
            }
            if (pwd.length() < 6) {
                ToastTool.show(getContext(), "密码不能少于6位数");
                return;
            }
            if (!pwd.equals(pwd2)) {
                ToastTool.show(getContext(), "两次密码不一致");
                return;
            }
            Api.getInstance().changePassword(oldPwd, pwd, new DialogCallback<HttpEntity>(getContext()) {
                @Override
                public void myOnSuccess(Response<HttpEntity> response) {
                    if (isErr(response.body(), ModifyPwdActivity.this.getContext())) {
                        return;
                    }
                    try {
                        // 更新本地记录的账号密码
                        String userPhone = LocalDb.getInstance().getUserPhone();
                        // Skipped when no record is stored. Otherwise the JSON string is parsed,
                        // its pwd is replaced only if the stored one has at least 6 characters,
                        // and the record is written back.
                        if (userPhone!=null&&!userPhone.equals("")){
                            JSONObject data = new JSONObject(userPhone);
                            if (data.getString("pwd").length()>=6) {
                                data.put("pwd", pwd);
                            }
                            LocalDb.getInstance().setUserPhone(data.toString());
                        }
                    } catch (Exception e) {
                        // Reached when the record is not valid JSON or has no pwd key; the error
                        // is only printed and the success dialog is still shown.
                        e.printStackTrace();
                    }
                    // Pressing the confirm button finishes the activity.
                    MyAlertDialog.getInstance().createBuilder(ModifyPwdActivity.this.getContext()).setMessage("修改成功！").setPositiveButton("确定", (dialog, which) -> {
                        ModifyPwdActivity.this.finish();
                    }).show();
                }

                @Override
                public void onError(Response<HttpEntity> response) {
                    super.onError(response);
                    // Failures show this toast after the base callback's own handling.
                    ToastTool.show(ModifyPwdActivity.this.getContext(), "修改失败");
                }
            });
        });
    }
}
