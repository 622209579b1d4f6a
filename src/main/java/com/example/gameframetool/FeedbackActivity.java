/*
 * Shows a feedback form together with the customer-service QQ contact stored in LocalDb's init
 * data. initData either fills in or hides the contact block. initView turns the title bar's
 * right-hand text into a submit button that validates the form and sends it through
 * Api.submitFeedback. Its SubmitCallback confirms success in a dialog and then closes the screen.
 */
package com.example.gameframetool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.databinding.ActivityFeedbackBinding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.tool.CopyTool;
import com.example.gameframetool.tool.ToastTool;
import com.example.gameframetool.api.callback.DialogCallback;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.tool.MyAlertDialog;
import com.lzy.okgo.model.Response;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {

    public static Class activityClass=FeedbackActivity.class;
    /**
     * The context must be an Activity, because it is cast before the intent is built and started.
     */
    public static void start(Context context){
        ((Activity)context).startActivity(new Intent((Activity)context,activityClass));
    }

    @Override
    public String getMyTitle() {
        return "意见反馈";
    }

    @Override
    public void initData() {
        // A null or empty QQ hides the whole contact group, so in that case the copy button never
        // gets a listener.
        if (LocalDb.getInstance().getInitEntity().getKefu_qq()==null|| "".equals(LocalDb.getInstance().getInitEntity().getKefu_qq())){
            mBinding.qqGroupLayout.setVisibility(View.GONE);
        }else {
            mBinding.qqGroup.setText("客服QQ："+LocalDb.getInstance().getInitEntity().getKefu_qq());
            mBinding.date.setText(LocalDb.getInstance().getInitEntity().getKefu_time());
            mBinding.copy.setOnClickListener((v)->{
                CopyTool.copyText(getContext(),LocalDb.getInstance().getInitEntity().getKefu_qq());
                ToastTool.show(getContext(),"QQ复制");
            });
        }
    }

    @Override
    public void initView() {
        TextView topRightText=findViewByIds(R.id.top_right_text);
        topRightText.setText("提交");
        topRightText.setOnClickListener((v)->{
            String content=mBinding.content.getText().toString().trim();
            String contact=mBinding.contact.getText().toString().trim();
            String contactQq=mBinding.contactQq.getText().toString().trim();
            // Fields are trimmed first, so input made only of spaces counts as empty; contact may
            // stay empty, but content and QQ may not.
            if (content.length()==0){
                ToastTool.show(getContext(), "反馈内容不能为空");
                return;
            }
            if (contactQq.length()==0){
                ToastTool.show(getContext(), "QQ不能为空");
                return;
            }
            // The callback keeps the activity so its success handler can reach the context and
            // finish the screen.
            Api.getInstance().submitFeedback(content, contact, contactQq, new SubmitCallback(this, getContext()));
        });
    }

    public static class SubmitCallback extends DialogCallback<HttpEntity> {

        public final FeedbackActivity activity;
        public SubmitCallback(FeedbackActivity activity, Context context) {
            super(context);
            this.activity=activity;
        }

        @Override
        public void myOnSuccess(Response<HttpEntity> response) {
            // A body that isErr rejects stops here, so the success dialog appears only for an
            // accepted submission; pressing its button finishes the activity.
            if (isErr(response.body(),activity.getContext())) return;
            MyAlertDialog.getInstance().createBuilder(activity.getContext()).setMessage("提交成功！").setNegativeButton("确定", (dialog, which) -> {
                activity.finish();
            }).show();
        }
    }
}
