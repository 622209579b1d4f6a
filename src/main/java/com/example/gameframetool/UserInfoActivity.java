/*
 * Loads the user's base info (cached under "myUserBaseInfo") and member info, fills the form, and
 * sends the whole profile back through updateProfile on save. Fields the form does not edit are
 * taken from userInfo, which the base-info answer replaces and a picked avatar upload updates. The
 * birthday is sent from the view only if the user changed it from its layout text, and otherwise
 * from the stored value. On success the screen sets a result toast for its caller and closes.
 */
package com.example.gameframetool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.databinding.ActivityUserInfoBinding;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.MemberInfoEntity;
import com.example.gameframetool.entity.UpdateImageEntity;
import com.example.gameframetool.entity.UserBaseInfoEntity;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.ChoiceImageTool;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.ToastTool;
import com.example.gameframetool.view.DateViewTool;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * Edits the signed-in user's profile: the avatar is picked and uploaded at once, nickname,
 * birthday and sex are sent on save; background image and sign keep their loaded values. The
 * birthday comes from the member info (user/info), the rest from the user's base info.
 */
public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding> {

    /**
     * Also keys the request code that start uses.
     */
    public static Class activityClass = UserInfoActivity.class;

    /**
     * The context must be an Activity; the result comes back under this class's request code.
     */
    public static void start(Context context) {
        Activity activity = (Activity) context;
        activity.startActivityForResult(new Intent(activity, activityClass), ActivityForResultTool.getInstance().getRequestCode(activityClass));
    }

    /**
     * Empty until base info loads, so a save before then sends its empty avatar, background and
     * sign.
     */
    public UserBaseInfoEntity.UserInfoBean userInfo = new UserBaseInfoEntity.UserInfoBean();
    /**
     * The picker is given the birthday view, whose text the save later reads.
     */
    public DateViewTool dateViewTool = new DateViewTool();
    // the stored birthday: shown, and sent back unless another is picked
    public String birthday = "";

    @Override
    public String getMyTitle() {
        return "编辑资料";
    }

    @Override
    public void initView() {
        mBinding.userImage.setOnClickListener(v -> ChoiceImageTool.chooseImage(getContext()));
        mBinding.birthday.setOnClickListener(v -> dateViewTool.showTimePickerView(getContext(), mBinding.birthday));
        // Captured before any data loads, so it is the layout's own text for the birthday view.
        String placeholder = mBinding.birthday.getText().toString();
        mBinding.saveInfo.setOnClickListener(v -> {
            String nickname = mBinding.nickname.getText().toString().trim();
            if (nickname.isEmpty()) {
                ToastTool.show(getContext(), "请输入昵称");
                return;
            }
            // 1 is male, 2 female, 0 not chosen.
            int sex = mBinding.male.isChecked() ? 1 : mBinding.female.isChecked() ? 2 : 0;
            String shown = mBinding.birthday.getText().toString();
            // Sends the stored birthday when the view still shows that layout text, and otherwise
            // the view's text; e.g. nothing stored and nothing picked sends "".
            Api.getInstance().updateProfile(nickname, userInfo.getAvatar(), userInfo.getBackimg(), shown.equals(placeholder) ? birthday : shown, sex, userInfo.getSign(), new JsonCallback<HttpEntity>() {
                @Override
                public void myOnSuccess(Response<HttpEntity> response) {
                    if (isErr(response.body(), getContext())) return;
                    // Only a successful save closes the screen; an error keeps the form open for
                    // another try.
                    setResultToast("保存成功！");
                    finish();
                }
            });
        });
    }

    @Override
    public void initData() {
        // The same user id goes out as both uid and loginuid.
        int uid = Api.getInstance().getCurrentUserId();
        MyMap params = new MyMap();
        params.putInt("uid", uid);
        params.putInt("type", 1);
        params.putInt("loginuid", uid);
        Api.getInstance().postWithCache(UrlCenter.getInstance().userBaseInfoPath, params, new JsonCallback<HttpEntity<UserBaseInfoEntity>>() {
            @Override
            public void myOnSuccess(Response<HttpEntity<UserBaseInfoEntity>> response) {
                if (isErr(response.body(), getContext())) return;
                saveObj(response);
                userInfo = response.body().getData().getUserInfo();
                mBinding.nickname.setText(userInfo.getNickname());
                // Any sex other than 1 or 2 leaves both unchecked, which a save sends as 0.
                mBinding.male.setChecked(userInfo.getSex() == 1);
                mBinding.female.setChecked(userInfo.getSex() == 2);
                // The avatar shown here is the one a save will send unless a new picture is
                // uploaded.
                MyGlide.getInstance().loadCircleImage(mBinding.userImage, userInfo.getAvatar());
            }
        }, "myUserBaseInfo");
        Api.getInstance().getMemberInfo(new JsonCallback<HttpEntity<MemberInfoEntity>>() {
            @Override
            public void myOnSuccess(Response<HttpEntity<MemberInfoEntity>> response) {
                if (isErr(response.body(), getContext())) return;
                saveObj(response);
                // A null birthday is kept as "", and an empty one leaves the view on its layout
                // text.
                birthday = response.body().getData().birthday == null ? "" : response.body().getData().birthday;
                if (!birthday.isEmpty()) mBinding.birthday.setText(birthday);
            }
        });
    }

    /**
     * Uploads the picked picture; the server's URL becomes the avatar sent on save.
     */
    @Override
    public void myOnChoiceImage(ArrayList<UpdateImageEntity> resultList) {
        // Only the first picked picture is used; an empty pick does nothing.
        if (resultList.isEmpty()) return;
        Api.getInstance().uploadImage(resultList.get(0).getUrl(), 200, new JsonCallback<HttpEntity<UpdateImageEntity>>() {
            @Override
            public void myOnSuccess(Response<HttpEntity<UpdateImageEntity>> response) {
                if (isErr(response.body(), getContext())) return;
                // The new avatar reaches the profile only when the user saves.
                userInfo.setAvatar(response.body().getData().getUrl());
                MyGlide.getInstance().loadCircleImage(mBinding.userImage, userInfo.getAvatar());
            }
        });
    }
}
