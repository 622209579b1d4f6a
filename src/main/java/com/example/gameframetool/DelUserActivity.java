/*
 * Shows the account deletion screen: a hint text lists the consequences, and the delete button
 * opens a confirmation dialog whose confirm choice calls Api.deleteUser. On success the stored
 * token and the cached member data are cleared and the main screen is restarted.
 */
package com.example.gameframetool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.databinding.ActivityDelUserBinding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.tool.MyAlertDialog;
import com.example.gameframetool.tool.ToastTool;
import com.lzy.okgo.model.Response;

public class DelUserActivity extends BaseActivity<ActivityDelUserBinding> {
    public static Class delUserClass = DelUserActivity.class;

    /**
     * The context is cast to Activity, so it must be one.
     */
    public static void launchDelUser(Context context) {
        Intent intent = new Intent((Activity) context, delUserClass);
        ((Activity) context).startActivity(intent);
    }

    @Override
    public void initData() {
        mBinding.del.setOnClickListener(v -> {
            MyAlertDialog.getInstance().createBuilder(getContext())
                    .setTitle("警告")
                    .setMessage("请确定是否注销此账户？")
                    .setNegativeButton("确定", (dialog, which) -> {
                        // Local data is only cleared after the server reply passes isErr, so a
                        // failed request leaves the token and cached data untouched.
                        Api.getInstance().deleteUser(new JsonCallback<HttpEntity>() {
                            @Override
                            public void myOnSuccess(Response<HttpEntity> response) {
                                if (isErr(response.body(), DelUserActivity.this.getContext()))
                                    return;
                                ToastTool.showToast(DelUserActivity.this.getContext(), "注销成功！");

                                // The token is blanked and both cached profile replies are removed
                                // before restarting, so the main screen starts without them.
                                LocalDb.getInstance().setToken("");
                                LocalDb.getInstance().clearSaved(null, "http_memberInfo");
                                LocalDb.getInstance().clearSaved(null, "http_myUserBaseInfo");

                                MainActivity.restartMain(DelUserActivity.this.getContext());
                            }
                        });
                    })
                    .setPositiveButton("取消", null)
                    .show();
        });
    }

    @Override
    public void initView() {
        // The hint text is fixed and is set once, when the view is built.
        mBinding.hint.setText("1. 账号一旦注销将不可恢复，无法找回（包括但不限于已收藏过的app内部内容、积分记录、会员信息等）\n" +
                "2. 您在app内历史获得的积分，会员等均视为您主动放弃，将无法继续使用。\n" +
                "3. 账号注销后，该账号将无法登录/注册app，并自动解除当前账号绑定的手机号等相关信息。");
    }

    @Override
    public String getMyTitle() {
        return "注销账户";
    }
}
