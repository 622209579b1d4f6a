package com.example.gameframetool;

import android.content.Context;

import com.example.gameframetool.api.callback.DialogCallback;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.tool.MyAlertDialog;
import com.lzy.okgo.model.Response;

/**
 * Handles the reply to a feedback submission for the given activity.
 */
public class FeedbackActivity$1 extends DialogCallback<HttpEntity> {

    public final FeedbackActivity activity;
    public FeedbackActivity$1(FeedbackActivity activity, Context context) {
        super(context);
        this.activity=activity;
    }

    @Override
    public void myOnSuccess(Response<HttpEntity> response) {
        // Error replies stop here. Only a successful reply shows the dialog, and its button closes
        // the feedback screen.
        if (isErr(response.body(),activity.getContext())) return;
        MyAlertDialog.getInstance().createBuilder(activity.getContext()).setMessage("提交成功！").setNegativeButton("确定", (dialog, which) -> {
            activity.finish();
        }).show();
    }
}
