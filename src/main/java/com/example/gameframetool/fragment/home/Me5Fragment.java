/*
 * Shows the personal-center tab. Without a token, initData draws the logged-out header. With a
 * token it loads the member profile, and on an HTTP 200 reply it sends follow-up requests for the
 * free-download count, check-in points and the invite-code entry. It reruns on every onResume and
 * after any activity result, so the header refreshes on return. The token is checked again inside
 * callbacks; if it was cleared meanwhile, showLoggedOut resets the header and saveObj receives
 * null.
 */
package com.example.gameframetool.fragment.home;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.gameframetool.AboutActivity;
import com.example.gameframetool.FeedbackActivity;
import com.example.gameframetool.InviteActivity;
import com.example.gameframetool.LoginActivity;
import com.example.gameframetool.MeLikeActivity;
import com.example.gameframetool.R;
import com.example.gameframetool.SystemActivity;
import com.example.gameframetool.TaskActivity;
import com.example.gameframetool.UserInfoActivity;
import com.example.gameframetool.VipBuyH5Activity;
import com.example.gameframetool.ad.AdManageTool;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseFragment;
import com.example.gameframetool.broadcast.LoginBroadcastReceiver;
import com.example.gameframetool.databinding.FragmentMe9Binding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.FreeTimeEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.MemberInfoEntity;
import com.example.gameframetool.entity.SignBase2Entity;
import com.example.gameframetool.layer.EditInviteCodeLayer;
import com.example.gameframetool.tool.DrawableTool;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.UmTool;
import com.lzy.okgo.model.Response;

public class Me5Fragment extends BaseFragment<FragmentMe9Binding> {
    /**
     * Refreshes regardless of requestCode or resultCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public boolean isUm() {
        return true;
    }

    @Override
    public String getMyTitle() {
        return "我的";
    }

    @Override
    public String getMyTag() {
        return "home_me";
    }

    @Override
    public void initData() {
        // An empty stored token means logged out, and no request is made.
        if(LocalDb.getInstance().getToken().equals("")){
            showLoggedOut();
        }else {
            //获取会员信息
            Api.getInstance().getMemberInfo(new JsonCallback<HttpEntity<MemberInfoEntity>>() {
                @Override
                public void myOnSuccess(Response<HttpEntity<MemberInfoEntity>> response) {
                    // A failed reply may still come after the token was cleared, so in that case
                    // the logged-out header is restored before returning.
                    if(isErr(response.body(),getContext())){
                        // 请求失败也需要检查 Token 是否被清除
                        if(LocalDb.getInstance().getToken().equals("")){
                            showLoggedOut();
                            saveObj(null);
                        }
                        return;
                    }
                    // 检查 Token 是否在请求过程中被清除
                    if(LocalDb.getInstance().getToken().equals("")){
                        showLoggedOut();
                        saveObj(null);
                        return;
                    }
                    // Read before saveObj stores this response. When the current user id was 0, a
                    // login broadcast is sent after storing.
                    boolean isVistorLogin = Api.getInstance().getCurrentUserId()==0;
                    saveObj(response);
                    if(isVistorLogin){
                        LoginBroadcastReceiver.sendLoginBroadcast(getContext());
                    }

                    // The follow-up requests are sent only with HTTP status 200; the header below
                    // is drawn in either case.
                    if(response.code()==200){
                        // A member counts as VIP only when vip_status is above 0 and vip_time is
                        // set. The count then shows the unlimited text, and no free-times request
                        // is made.
                        if(response.body().getData().getVip_status()>0 && response.body().getData().getVip_time()!=null){
                            mBinding.freeNum.setText("会员无限");
                        }else {
                            Api.getInstance().getDayFreeDownloadTimes(new JsonCallback<HttpEntity<FreeTimeEntity>>() {
                                @Override
                                public void myOnSuccess(Response<HttpEntity<FreeTimeEntity>> response) {
                                    if(isErr(response.body(),getContext())){
                                        return;
                                    }
                                    mBinding.freeNum.setText(response.body().getData().getFreetimes()+"");
                                }
                            });
                        }

                        // Cached under the key "qiandaoBaseInfo"; total_point is shown as the gold
                        // text.
                        Api.getInstance().postWithCache(UrlCenter.getInstance().checkInInfoPath, new MyMap(), new JsonCallback<HttpEntity<SignBase2Entity>>() {
                            @Override
                            public void myOnSuccess(Response<HttpEntity<SignBase2Entity>> response) {
                                if(isErr(response.body(),getContext())){
                                    return;
                                }
                                saveObj(response);
                                mBinding.gold.setText(response.body().getData().getTotal_point());
                            }
                        }, "qiandaoBaseInfo");

                        try {
                            // A value of 0 shows the invite-code entry. Any other value hides it
                            // with INVISIBLE, which keeps its space in the layout.
                            Api.getInstance().postWithCache(UrlCenter.getInstance().isInputInvitationCodePath, new MyMap(), new JsonCallback<HttpEntity<Integer>>() {
                                @Override
                                public void myOnSuccess(Response<HttpEntity<Integer>> response) {
                                    if(isErr(response.body(),getContext())){
                                        return;
                                    }
                                    saveObj(response);
                                    mBinding.code.setVisibility(response.body().getData().intValue()==0?View.VISIBLE:View.INVISIBLE);
                                }
                            }, "userIsInputCode");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    // Repeats the VIP test, so the badge and the unlimited text are set even when
                    // the status was not 200.
                    if(response.body().getData().getVip_status()>0 && response.body().getData().getVip_time()!=null){
                        mBinding.freeNum.setText("会员无限");
                        mBinding.userVipIcon.setImageResource(com.example.gameframetool.R.mipmap.user_vip);
                    }else {
                        mBinding.userVipIcon.setImageResource(com.example.gameframetool.R.mipmap.user_no_vip);
                    }

                    // Clears the drawable that showLoggedOut places to the right of the nickname.
                    mBinding.nickname.setCompoundDrawables(null,null,null,null);
                    mBinding.nickname.setText(response.body().getData().getNickname());
                    MyGlide.getInstance().loadCircleImage(mBinding.userImage,response.body().getData().getAvatar());
                }

                @Override
                public void onError(Response<HttpEntity<MemberInfoEntity>> response) {
                    super.onError(response);
                    if(LocalDb.getInstance().getToken().equals("")){
                        showLoggedOut();
                        saveObj(null);
                        return;
                    }
                }
            });
        }
    }

    @Override
    public void initView() {
        //check ad
        AdManageTool.AdManageEnum type = AdManageTool.AdManageEnum.me_buy_vip;
        mBinding.code.setOnClickListener(v->{
            EditInviteCodeLayer.launch(getContext());
        });
        // The free-count, gold and sign entries all open the task screen.
        mBinding.freeNum.setOnClickListener(v->{
            TaskActivity.startWithConfirm(getContext());
        });
        mBinding.gold.setOnClickListener(v->{

            TaskActivity.startWithConfirm(getContext());
        });
        mBinding.sign.setOnClickListener(v->{
            TaskActivity.startWithConfirm(getContext());
        });
        mBinding.share.setOnClickListener(v->{
            InviteActivity.showInviteDialog(getContext());
        });
        // Feedback, avatar, liked list and nickname need a token; without one they start one-key
        // login instead.
        mBinding.feedback.setOnClickListener(v->{
            if(LocalDb.getInstance().getToken().equals("")){
                //登录
                LoginActivity.startOneKeyLogin(getContext());
                return;
            }
            FeedbackActivity.start(getContext());
        });
        mBinding.userImage.setOnClickListener(v->{
            if(LocalDb.getInstance().getToken().equals("")){
                //登录
                LoginActivity.startOneKeyLogin(getContext());
            }else {
                UserInfoActivity.start(getContext());
            }
        });
        mBinding.system.setOnClickListener(v->{
            SystemActivity.start(getContext());
        });
        mBinding.meLike.setOnClickListener(v->{
            if(LocalDb.getInstance().getToken().equals("")){
                //登录
                LoginActivity.startOneKeyLogin(getContext());
            }else {
                MeLikeActivity.launch(getContext());
            }

        });
        mBinding.nickname.setOnClickListener(v->{
            if(LocalDb.getInstance().getToken().equals("")){
                //登录
                LoginActivity.startOneKeyLogin(getContext());
            }else {
                UserInfoActivity.start(getContext());
            }

        });
        mBinding.about.setOnClickListener(v->{
            AboutActivity.launchAbout(getContext());
        });
        //me_buy_vip
        if(AdManageTool.getInstance().getType(type)==1){
            MyGlide.getInstance().loadImage(mBinding.vipBuy, AdManageTool.getInstance().getRandomAd(type).getImg());
            mBinding.vipBuy.setOnClickListener(v->{
                UmTool.reportEvent("me_buy_vip");
                VipBuyH5Activity.startWithSource(getContext(),"me");
            });

        }
    }

    /**
     * Resets every header field that initData fills, so after a logout no profile, VIP badge,
     * points or count from the previous account remain.
     */
    public void showLoggedOut() {
        // 恢复未登录状态的头部UI
        mBinding.nickname.setText("登录/注册");
        // The third slot of setCompoundDrawables is the right side, so the drawable sits after the
        // login text.
        mBinding.nickname.setCompoundDrawables(null,null,
            DrawableTool.getInstance().getDrawable2(com.example.gameframetool.R.mipmap.user_name_drawable),null);
        mBinding.userImage.setImageResource(com.example.gameframetool.R.mipmap.user_image);
        // 恢复未登录状态的金币和次数
        mBinding.gold.setText("0");
        mBinding.freeNum.setText("0");
        mBinding.userVipIcon.setImageResource(com.example.gameframetool.R.mipmap.user_no_vip);
    }
}
