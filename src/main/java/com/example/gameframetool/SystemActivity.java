package com.example.gameframetool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.databinding.ActivitySystemBinding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.MyAlertDialog;

/**
 * Settings: change password, delete account, real-name check, about and logout. Logout clears
 * the token and the cached member info and returns -999, which makes MainActivity reload every tab.
 */
public class SystemActivity extends BaseActivity<ActivitySystemBinding> {

    public static Class activityClass = SystemActivity.class;

    /**
     * The context must be an Activity; the result comes back under this class's request code.
     */
    public static void start(Context context) {
        Activity activity = (Activity) context;
        activity.startActivityForResult(new Intent(activity, activityClass), ActivityForResultTool.getInstance().getRequestCode(activityClass));
    }

    @Override
    public String getMyTitle() {
        return "设置";
    }

    @Override
    public void initView() {
        mBinding.appInfo.setText(String.format("%s %s", getString(R.string.app_name), "1.0.26"));
        mBinding.about.setOnClickListener(v -> AboutActivity.launchAbout(getContext()));
        // The account entries need a token; checkLogin offers login when there is none.
        mBinding.modifyPwd.setOnClickListener(v -> MyAlertDialog.getInstance().checkLogin(getContext(),
                (dialog, which) -> startActivity(new Intent(getContext(), ModifyPwdActivity.class))));
        mBinding.delUser.setOnClickListener(v -> MyAlertDialog.getInstance().checkLogin(getContext(),
                (dialog, which) -> DelUserActivity.launchDelUser(getContext())));
        mBinding.shiming.setOnClickListener(v -> MyAlertDialog.getInstance().checkLogin(getContext(),
                (dialog, which) -> ShimingActivity.openIdentify(getContext())));
        mBinding.outLogin.setOnClickListener(v -> MyAlertDialog.getInstance().createBuilder(getContext())
                .setMessage("确定退出登录？")
                .setPositiveButton("确定", (dialog, which) -> {
                    LocalDb.getInstance().setToken("");
                    LocalDb.getInstance().clearSaved(null, "http_memberInfo");
                    LocalDb.getInstance().clearSaved(null, "http_myUserBaseInfo");
                    setResult(-999);
                    finish();
                })
                .setNegativeButton("取消", null)
                .show());
    }

    @Override
    public void initData() {
        mBinding.outLogin.setVisibility(LocalDb.getInstance().getToken().equals("") ? View.GONE : View.VISIBLE);
    }
}
