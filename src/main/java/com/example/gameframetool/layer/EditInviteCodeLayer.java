package com.example.gameframetool.layer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseLayerActivity;
import com.example.gameframetool.databinding.LayerEditInviteCodeBinding;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.ToastTool;
import com.lzy.okgo.model.Response;

/**
 * Enters a friend's invite code. On success it closes with a toast for the caller to show.
 */
public class EditInviteCodeLayer extends BaseLayerActivity<LayerEditInviteCodeBinding> {
    public static Class activityClass = EditInviteCodeLayer.class;

    /**
     * context must be an Activity, because of the cast.
     */
    public static void launch(Context context) {
        Activity activity = (Activity) context;
        activity.startActivityForResult(new Intent(activity, activityClass), ActivityForResultTool.getInstance().getRequestCode(activityClass));
    }

    @Override
    public void initView() {
        mBinding.send.setOnClickListener(v -> {
            String code = mBinding.code.getText().toString().trim();
            if (code.isEmpty()) {
                ToastTool.show(getContext(), "请输入邀请码");
                return;
            }
            Api.getInstance().verifyCode(code, new JsonCallback<HttpEntity>() {
                @Override
                public void myOnSuccess(Response<HttpEntity> response) {
                    // On an error the layer stays open, so the code can be corrected.
                    if (isErr(response.body(), getContext())) return;
                    setResultToast("邀请码填写成功！");
                    finish();
                }
            });
        });
    }

    @Override
    public void initData() {
    }
}
