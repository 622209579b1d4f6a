/*
 * Help screen that shows the customer-service QQ number and hours from LocalDb's init data, with a
 * button that copies the number and a link to password reset. openLoginHelp skips this screen and
 * opens ForgetPwdActivity when no QQ number is configured.
 */
package com.example.gameframetool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.databinding.ActivityLoginHelpBinding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.tool.CopyTool;
import com.example.gameframetool.tool.ToastTool;

public class LoginHelpActivity extends BaseActivity<ActivityLoginHelpBinding>{

    public static Class loginHelpActivityClass;

    static {
        loginHelpActivityClass=LoginHelpActivity.class;
    }

    /**
     * When a QQ number is set, the context is cast to Activity, so callers must pass an Activity.
     * getInitEntity() is assumed to be non-null here and in initData.
     */
    public static void openLoginHelp(Context context){
        if (LocalDb.getInstance().getInitEntity().getKefu_qq()==null||"".equals(LocalDb.getInstance().getInitEntity().getKefu_qq())){
            //没填写qq号码  开启这个页面
            ForgetPwdActivity.start(context);
        }else {
            //否则开启帮助页面
            Activity activity=(Activity) context;
            Intent intent=new Intent(activity,loginHelpActivityClass);
            activity.startActivity(intent);
        }
    }

    @Override
    public void initData() {
        mBinding.qqGroup.setText("客服QQ："+LocalDb.getInstance().getInitEntity().getKefu_qq());
        mBinding.date.setText(LocalDb.getInstance().getInitEntity().getKefu_time());
        // Copies the same QQ value shown in the label and confirms the copy with a toast.
        mBinding.copy.setOnClickListener(view -> {
            CopyTool.copyText(getContext(),LocalDb.getInstance().getInitEntity().getKefu_qq());
            ToastTool.show(getContext(),"QQ复制");
        });
    }

    @Override
    public void initView() {
        mBinding.forgetPwd.setOnClickListener(view -> ForgetPwdActivity.start(getContext()));
    }

    @Override
    public String getMyTitle() {
        return "遇到问题";
    }

}
