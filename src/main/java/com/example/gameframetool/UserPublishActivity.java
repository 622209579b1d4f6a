/*
 * Shows one creator's profile and posts, and lets the viewer follow or unfollow them. start
 * launches it for a result with uid and nickname extras, which getIntentVal stores; initView needs
 * them, since it sets the nickname, decides whether this is one's own page and builds a one-tab
 * pager of the creator's videos. initData then asks the server for the profile and fills the
 * header, avatar, background and counts. The follow buttons appear only once that reply arrives,
 * and follow sends a change, flips the buttons and sets the result by comparing against
 * startFollow. Coming back from the profile editor runs initData again.
 */
package com.example.gameframetool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.base.BaseFragment;
import com.example.gameframetool.databinding.ActivityUserPublishBinding;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.UserBaseInfoEntity;
import com.example.gameframetool.fragment.meRelease.MeReleaseVideoFragment;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.MyAlertDialog;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.MyMap;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * A creator's page: avatar, background, sex, sign and counts, the follow button (or, on one's own
 * page, the edit button) and the creator's posts. A follow change returns 959.
 */
public class UserPublishActivity extends BaseActivity<ActivityUserPublishBinding> {

    /**
     * Used both to build the intent and as the key for the request code, so a caller can match
     * this screen's result.
     */
    public static Class activityClass = UserPublishActivity.class;

    /**
     * 0 when the intent carries none, which makes loading go by nickname instead of uid.
     */
    public int uid;
    public String nickname;
    // is_follow when the page first loaded; the result is 959 only when the state differs from it
    public int startFollow = -1;

    /**
     * uid 0 means the creator is known only by nickname. type is 1 from a post and -1 from the
     * follow list.
     */
    public static void start(Context context, int uid, String nickname, int type) {
        // The context must be an Activity, because a result is needed; any other context throws
        // ClassCastException here.
        Activity activity = (Activity) context;
        activity.startActivityForResult(new Intent(activity, activityClass).putExtra("uid", uid)
                .putExtra("nickname", nickname).putExtra("type", type), ActivityForResultTool.getInstance().getRequestCode(activityClass));
    }

    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        uid = intent.getIntExtra("uid", 0);
        nickname = intent.getStringExtra("nickname");
    }

    @Override
    public void initView() {
        mBinding.nickname.setText(nickname);
        // uid 0 never counts as one's own page, even if getCurrentUserId also returns 0.
        boolean isMe = uid != 0 && uid == Api.getInstance().getCurrentUserId();
        mBinding.setUserInfo.setVisibility(isMe ? View.VISIBLE : View.GONE);
        // Both buttons start hidden, so no follow state shows before the server has given
        // is_follow.
        mBinding.follow.setVisibility(View.GONE);
        mBinding.alreadyFollow.setVisibility(View.GONE);
        mBinding.setUserInfo.setOnClickListener(v -> UserInfoActivity.start(getContext()));
        mBinding.follow.setOnClickListener(v -> follow(true));
        mBinding.alreadyFollow.setOnClickListener(v -> follow(false));
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        // The single tab gets the same uid, which is 0 when the creator is known only by nickname.
        fragments.add(new MeReleaseVideoFragment().setArguments("uid", uid));
        // The title array is built from that one fragment, so titles and fragments keep the same
        // length.
        mBinding.tabs.setViewPager(mBinding.contentsHomePublish, new String[]{fragments.get(0).getMyTitle()}, getContext(), (ArrayList) fragments);
    }

    @Override
    public void initData() {
        MyMap params = new MyMap();
        // Same rule as Api.followUser: uid 0 looks the creator up by nickname (type 2).
        if (uid == 0) {
            params.put("nickname", nickname);
            params.putInt("type", 2);
        } else {
            params.putInt("uid", uid);
            params.putInt("type", 1);
        }
        params.putInt("loginuid", Api.getInstance().getCurrentUserId());
        Api.getInstance().postRequest(UrlCenter.getInstance().userBaseInfoPath, params, new JsonCallback<HttpEntity<UserBaseInfoEntity>>() {
            @Override
            public void myOnSuccess(Response<HttpEntity<UserBaseInfoEntity>> response) {
                // On an error nothing is updated, and the nickname from the intent stays on
                // screen.
                if (isErr(response.body(), getContext())) return;
                UserBaseInfoEntity info = response.body().getData();
                UserBaseInfoEntity.UserInfoBean user = info.getUserInfo();
                mBinding.nickname.setText(user.getNickname());
                mBinding.sign.setText(user.getSign());
                MyGlide.getInstance().loadCircleImage(mBinding.image, user.getAvatar());
                MyGlide.getInstance().loadRatioImage(mBinding.publishBg, user.getBackimg());
                // 1 male (blue), 2 female (pink), otherwise hidden.
                mBinding.sex.setVisibility(user.getSex() == 1 || user.getSex() == 2 ? View.VISIBLE : View.GONE);
                mBinding.sex.setColorFilter(user.getSex() == 1 ? Color.parseColor("#3F8CFF") : Color.parseColor("#FF5C93"));
                // Appending "" turns the count into a String; a bare int would be taken by setText
                // as a string resource id and fail to resolve.
                mBinding.pyqCount.setText(info.getPyq_count() + "");
                mBinding.fansCount.setText(info.getFans_count() + "");
                mBinding.followCount.setText(info.getFollow_count() + "");
                mBinding.zanCount.setText(info.getZan_count() + "");
                // Only the first successful load sets it, so a reload after profile editing still
                // compares against the state at entry.
                if (startFollow == -1) startFollow = info.getIs_follow();
                // Buttons are shown only when the edit button is hidden, that is on someone else's
                // page; on one's own page both stay gone.
                if (mBinding.setUserInfo.getVisibility() != View.VISIBLE) showFollow(info.getIs_follow() == 1);
            }
        });
    }

    public void showFollow(boolean isFollow) {
        // After each call exactly one of the two buttons is visible.
        mBinding.follow.setVisibility(isFollow ? View.GONE : View.VISIBLE);
        mBinding.alreadyFollow.setVisibility(isFollow ? View.VISIBLE : View.GONE);
    }

    public void follow(boolean isFollow) {
        // The request is sent from the listener handed to checkLogin, not straight from the tap.
        MyAlertDialog.getInstance().checkLogin(getContext(), (dialog, which) ->
                Api.getInstance().followUser(uid, nickname, isFollow, new JsonCallback<HttpEntity>() {
                    @Override
                    public void myOnSuccess(Response<HttpEntity> response) {
                        if (isErr(response.body(), getContext())) return;
                        // Buttons flip only after the server accepts, so a failed request leaves
                        // them as they were.
                        showFollow(isFollow);
                        // E.g. startFollow 0: following gives true == false, so 959; unfollowing
                        // again gives false == false, so RESULT_CANCELED. With startFollow still
                        // -1, following yields 959 and unfollowing RESULT_CANCELED.
                        setResult(isFollow == (startFollow == 1) ? RESULT_CANCELED : 959);
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from editing one's own profile.
        if (requestCode == ActivityForResultTool.getInstance().getRequestCode(UserInfoActivity.class)) initData();
    }
}
