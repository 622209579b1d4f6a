/*
 * Resets or changes an account password using an SMS code. Launching with a phone extra switches
 * to change mode: the title, a masked read-only phone label and the success dialog all depend on
 * the phone field set in getIntentVal, so that must run before getMyTitle and initView. Without
 * the extra, the phone input is shown and pre-filled from the phone saved in LocalDb. The submit
 * button validates the form and calls Api.resetPassword, whose SubmitCallback either just closes
 * the screen or offers to go to login.
 */
package com.example.gameframetool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.databinding.ActivityForgetPwdBinding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.tool.Code2Tool;
import com.example.gameframetool.tool.MyPattern;
import com.example.gameframetool.tool.ToastTool;

import org.json.JSONObject;
import android.content.DialogInterface;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.tool.MyAlertDialog;
import com.lzy.okgo.model.Response;

public class ForgetPwdActivity extends BaseActivity<ActivityForgetPwdBinding> {
    public static Class forgetPwdClass=ForgetPwdActivity.class;
    public static void start(Context context){
        ((Activity)context).startActivity(new Intent((Activity)context,forgetPwdClass));
    }
    /**
     * Opens the screen in change mode for this phone, which then replaces whatever is typed in the
     * phone field on submit.
     */
    public static void startWithPhone(Context context, String phone){
        ((Activity)context).startActivity(new Intent((Activity)context,forgetPwdClass).putExtra("phone",phone));
    }

    // set when changing the password of a known phone number
    public String phone;

    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        phone=intent.getStringExtra("phone");
    }

    @Override
    public String getMyTitle() {
        return phone!=null?"修改密码":"忘记密码";
    }

    @Override
    public void initData() {
        new Code2Tool(getContext(),mBinding.smsCodeSend,mBinding.phone,mBinding.smsCode);
        try {
            // The saved phone is a JSON string with a phone key; a null or empty string leaves the
            // field blank, and malformed JSON is printed and otherwise ignored.
            String str = LocalDb.getInstance().getUserPhone();
            if (str == null || str.equals(""))
                return;
            JSONObject obj = new JSONObject(str);
            mBinding.phone.setText(obj.getString("phone"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        if (phone!=null) {
            // The regex captures everything between the first three and last three characters, and
            // replace swaps every occurrence of that text for ****; for 13812345678 the middle
            // 12345 gives 138****678.
            mBinding.phoneText.setText("手机号:"+phone.replace(MyPattern.extractGroup("...(.*)...", phone),"****"));
            mBinding.phone.setVisibility(View.GONE);
            mBinding.phoneText.setVisibility(View.VISIBLE);
        }else {
            mBinding.phoneText.setVisibility(View.GONE);
            mBinding.phone.setVisibility(View.VISIBLE);
        }
        mBinding.submit.setOnClickListener((v)->{
            String phone=mBinding.phone.getText().toString();
            // In change mode the phone input is hidden, so the phone from the intent is used
            // instead of the field's text.
            if (this.phone!=null) phone=this.phone;
            String pwd1=mBinding.pwd.getText().toString();
            String pwd2=mBinding.pwd2.getText().toString();
            String smsCode=mBinding.smsCode.getText().toString();
            // Checks run in this order and stop at the first failure: an 11-character phone, a
            // password of at least 6 characters, a matching confirmation, then a non-empty code;
            // none of the values are trimmed.
            if (phone.length()!=11){
                ToastTool.show(getContext(), "请输入11位的手机号码");
                return;
            }
            if (pwd1.length()<6){
                ToastTool.show(getContext(), "密码不能少于6位数");
                return;
            }
            if (!pwd1.equals(pwd2)){
                ToastTool.show(getContext(), "两次密码不一致");
                return;
            }
            if (smsCode.length()==0){
                ToastTool.show(getContext(), "请输入验证码");
                return;
            }
            Api.getInstance().resetPassword(phone, pwd1, smsCode, new SubmitCallback(this));
        });
    }

    public static class SubmitCallback extends JsonCallback<HttpEntity> {

        public final ForgetPwdActivity activity;
        public SubmitCallback(ForgetPwdActivity activity) {
            this.activity=activity;
        }

        @Override
        public void myOnSuccess(Response<HttpEntity> response) {
            // Only a body that isErr accepts reaches the dialogs; in reset mode the screen
            // finishes before LoginActivity.startOneKeyLogin is called with the same activity
            // context, and cancel only finishes.
            if (isErr(response.body(),activity.getContext())) return;
            if (activity.phone!=null) {
                MyAlertDialog.getInstance().createBuilder(activity.getContext()).setMessage("密码修改成功！").setNegativeButton("确定", (dialog, which) -> {
                    activity.finish();
                }).show();
            }else {
                MyAlertDialog.getInstance().createBuilder(activity.getContext()).setMessage("重置成功！是否去登录？").setNegativeButton("去登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.finish();
                        LoginActivity.startOneKeyLogin(activity.getContext());
                    }
                }).setPositiveButton("取消", (dialog, which) -> {
                    activity.finish();
                }).show();
            }
        }

        @Override
        public void onError(Response<HttpEntity> response) {
            // The base error handling runs first, and a generic failure toast follows it.
            super.onError(response);
            ToastTool.show(activity.getContext(), "修改失败");
        }
    }
}
