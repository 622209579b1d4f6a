package com.example.gameframetool;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.LoginEntity;
import com.example.gameframetool.tool.ToastTool;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

public class LoginActivity$2 extends JsonCallback<HttpEntity<LoginEntity>> {
    public final LoginActivity activity;
    public final String phone;
    public final String password;

    public LoginActivity$2(LoginActivity activity, String phone, String password) {
        this.activity=activity;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void myOnSuccess(Response<HttpEntity<LoginEntity>> response) {
        if (!isErr(response.body(),activity.getContext())){
            try {
                LocalDb.getInstance().setUserPhone(new JSONObject()
                        .put("phone",phone)
                        .put("pwd",activity.mBinding.savePwd.isChecked()?password:"")
                        .put("agree",true).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            LocalDb.getInstance().setToken(response.body().getData().getToken());
            activity.finish();//登录成功
            OneKeyLoginManager.getInstance().closeAuthPage();
        }
    }

    @Override
    public void onError(Response<HttpEntity<LoginEntity>> response) {
        super.onError(response);
        ToastTool.show(activity.getContext(), "登录失败");
    }
}
