package com.example.gameframetool;

import android.content.DialogInterface;

import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.tool.MyAlertDialog;
import com.example.gameframetool.tool.ToastTool;
import com.lzy.okgo.model.Response;

public class ForgetPwdActivity$1 extends JsonCallback<HttpEntity> {

    public final ForgetPwdActivity activity;
    public ForgetPwdActivity$1(ForgetPwdActivity activity) {
        this.activity=activity;
    }

    @Override
    public void myOnSuccess(Response<HttpEntity> response) {
        // Error replies stop here, before any dialog.
        if (isErr(response.body(),activity.getContext())) return;
        // Change mode only closes the screen. Reset mode offers login or cancel, and both choices
        // close this screen.
        if (activity.phone!=null) {
            MyAlertDialog.getInstance().createBuilder(activity.getContext()).setMessage("密码修改成功！").setNegativeButton("确定", (dialog, which) -> {
                activity.finish();
            }).show();
        }else {
            MyAlertDialog.getInstance().createBuilder(activity.getContext()).setMessage("重置成功！是否去登录？").setNegativeButton("去登录", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // finish() only schedules closing, so the activity context can still start the
                    // login screen on the next line.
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
        // After the base handling, failed requests show a generic toast.
        super.onError(response);
        ToastTool.show(activity.getContext(), "修改失败");
    }
}
