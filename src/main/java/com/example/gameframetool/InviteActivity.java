/*
 * Shows the signed-in user's invitation code, copy and share actions and an HTML notice, all
 * filled from one server request. showInviteDialog is the entry point: the listener it passes to
 * MyAlertDialog.checkLogin opens this screen for a result, with a request code taken from
 * ActivityForResultTool for this class.
 */
package com.example.gameframetool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.databinding.ActivityInviteBinding;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.UserInviteCodeEntity;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.CopyTool;
import com.example.gameframetool.tool.MyAlertDialog;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.ShareTool;
import com.example.gameframetool.tool.ToastTool;
import com.lzy.okgo.model.Response;

public class InviteActivity extends BaseActivity<ActivityInviteBinding> {
    public static Class activityClass = InviteActivity.class;

    /**
     * The context must be an Activity, since it is cast to start the screen for a result.
     */
    public static void showInviteDialog(Context context) {
        Activity activity = (Activity) context;
        MyAlertDialog.getInstance().checkLogin(context, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.startActivityForResult(new Intent(activity, activityClass),
                        ActivityForResultTool.getInstance().getRequestCode(activityClass));
            }
        });
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initView() {
        // Software rendering is set on the notice view before initData loads the HTML into it.
        mBinding.notice.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void initData() {
        Api.getInstance().postRequest(UrlCenter.getInstance().myInvitationCodePath, new MyMap(), new JsonCallback<HttpEntity<UserInviteCodeEntity>>() {
            @Override
            public void myOnSuccess(Response<HttpEntity<UserInviteCodeEntity>> response) {
                // Every button is wired only after a successful response, so until then they have
                // no click action.
                if (isErr(response.body(), getContext())) return;

                mBinding.code.setText(response.body().getData().getCode());
                mBinding.hint.setText(response.body().getData().getNotes().getDesc());

                mBinding.codeCopy.setOnClickListener((v) -> {
                    // Copies the code as currently shown in the view, which is the server code set
                    // just above.
                    CopyTool.copyText(getContext(), mBinding.code.getText().toString());
                    ToastTool.show(getContext(), "邀请码已复制~");
                });
                mBinding.copyUrl.setOnClickListener((v) -> {
                    CopyTool.copyText(getContext(), response.body().getData().getShare_url());
                    ToastTool.show(getContext(), "链接已复制~");
                });
                mBinding.wx.setOnClickListener((v) -> {
                    // The share URL goes out with 1 here and 2 for the qq button; the two buttons
                    // differ only in that number.
                    ShareTool.getInstance().shareByUrl(getContext(), response.body().getData().getShare_url(), 1);
                });
                mBinding.qq.setOnClickListener((v) -> {
                    ShareTool.getInstance().shareByUrl(getContext(), response.body().getData().getShare_url(), 2);
                });
                String v = response.body().getData().getNotes().getNotice();
                // The notice is HTML text from the server, rendered as UTF-8 with no base URL.
                mBinding.notice.loadDataWithBaseURL(null, v, "text/html", "UTF-8", null);
            }
        });
    }


    @Override
    public String getMyTitle() {
        return "邀请有礼";
    }
}
