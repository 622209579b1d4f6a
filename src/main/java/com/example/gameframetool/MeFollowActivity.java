/*
 * Shows a paged list of users, with a follow or unfollow button on each row. It is the follow list
 * when type is 1 and the fans list for any other type. The type from the launching intent sets the
 * title, is sent with each page request, and decides what an unfollow does to its row. initData
 * wires the adapter into refreshTool, whose load callback posts the page requests. Row buttons
 * call the follow API. Tapping an avatar opens a user page, and that page's result returns through
 * onActivityResult into Adapter.setStatus, which uses the binding and item saved when the page was
 * opened.
 */
package com.example.gameframetool;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.databinding.ActivityMeFollowBinding;
import com.example.gameframetool.databinding.ItemFollowBinding;
import com.example.gameframetool.entity.FollowEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.SmartRefreshTool;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class MeFollowActivity extends BaseActivity<ActivityMeFollowBinding> {

    public int type;

    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        // Defaults to 1, the follow list, when the intent carries no type.
        type = intent.getIntExtra("type",1);
    }

    @Override
    public String getMyTitle() {
        return type == 1?"我的关注":"我的粉丝";
    }

    @Override
    public void initData() {
        Adapter adapter = new Adapter();
        this.adapter = adapter;
        refreshTool.setupLinear(getContext(), mBinding.refreshLayout, adapter, new SmartRefreshTool.MyOnLoadMoreListener() {
            @Override
            public void load(boolean isRefresh) {
                Api api = Api.getInstance();
                // The page number comes from nextPage, which is told whether this load is a
                // refresh.
                int page = nextPage(isRefresh);
                String url = UrlCenter.getInstance().followListPath;
                MyMap map = new MyMap();
                map.add("limit", api.pageSize);
                map.add("page", page);
                map.add("type", type);
                api.postRequest(url, map, new JsonCallback<HttpEntity<ArrayList<FollowEntity>>>() {
                    @Override
                    public void myOnSuccess(Response<HttpEntity<ArrayList<FollowEntity>>> response) {
                        // Success passes the response rows to handleData with the success flag
                        // true; onError below passes null with false instead.
                        handleData(response.body().getData(), isRefresh, true);
                    }

                    @Override
                    public void onError(Response<HttpEntity<ArrayList<FollowEntity>>> response) {
                        super.onError(response);
                        handleData(null, isRefresh, false);
                    }
                });
            }
        });
    }

    public SmartRefreshTool refreshTool = new SmartRefreshTool() {
    };

    @Override
    public void initView() {
    }

    public class Adapter extends MyBaseAdapter {
        public Adapter() {
            super(R.layout.item_follow, null);
        }

        public void bindItem(ItemFollowBinding item, FollowEntity ee) {
            item.nickname.setText(ee.getFansUserInfo().getNickname());// 昵称、简介
            item.sign.setText(ee.getFansUserInfo().getSign());
            MyGlide.getInstance().loadCircleImage(item.image, ee.getFansUserInfo().getAvatar());// 头像
            // 关注按钮
            item.follow.setVisibility(View.GONE);
            item.noFollow.setVisibility(View.GONE);
            // Both buttons are hidden first, then exactly one is shown: follow when is_follow is
            // 1, noFollow for any other value.
            if (ee.getIs_follow() == 1) {
                item.follow.setVisibility(View.VISIBLE);
            } else {
                item.noFollow.setVisibility(View.VISIBLE);
            }
            // Tapping the visible follow button unfollows and tapping noFollow follows; the row
            // changes only after the server replies without error.
            item.follow.setOnClickListener(v -> {  //取关
                toggleFollow(item, ee, false);
            });
            item.noFollow.setOnClickListener(v -> {  //关注
                toggleFollow(item, ee, true);
            });
            item.image.setOnClickListener(v -> {
                // The binding and entity are saved so setStatus can update this row when the page
                // returns result code 959.
                UserPublishActivity.start(getContext(), ee.getFansUserInfo().getId(), ee.getFansUserInfo().getNickname(),-1);
                operationViewmBinding = item;
                operationitem = ee;
            });
        }

        public void toggleFollow(ItemFollowBinding item, FollowEntity entity, boolean isFollow) {
            Api.getInstance().followUser(entity.getFansUserInfo().getId(), entity.getFansUserInfo().getNickname(), isFollow, new JsonCallback<HttpEntity>() {
                @Override
                public void myOnSuccess(Response<HttpEntity> response) {
                    // An error body ends the callback here, leaving the entity and buttons
                    // unchanged.
                    if (isErr(response.body(), Adapter.this.getContext())) {
                        return;
                    }
                    // Marks this screen's result as OK so the caller can see that a follow state
                    // changed.
                    MeFollowActivity.this.setResult(Activity.RESULT_OK);
                    entity.setIs_follow(isFollow ? 1 : 0);
                    // On the follow list an unfollowed user's row is removed instead of toggled;
                    // on the fans list the row stays and swaps buttons.
                    if (!isFollow && MeFollowActivity.this.type == 1) {  // 删除
                        Adapter.this.remove(entity);
                        return;
                    }
                    if (!isFollow) {  // 取关
                        item.follow.setVisibility(View.GONE);
                        item.noFollow.setVisibility(View.VISIBLE);
                    } else {
                        item.noFollow.setVisibility(View.GONE);
                        item.follow.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        @Override
        public void myConvert(Object binding, MyBaseViewHolder holder, Object ee) {
            bindItem((ItemFollowBinding) binding, (FollowEntity) ee);
        }

        @Override
        public void setStatus() {
            if (operationViewmBinding == null || operationitem == null) {
                return;
            }
            // On the follow list the saved item is removed; otherwise its is_follow is flipped and
            // the matching button shown.
            if (type == 1) {
                remove(operationitem);
                return;
            }
            ((ItemFollowBinding) operationViewmBinding).follow.setVisibility(View.GONE);
            ((ItemFollowBinding) operationViewmBinding).noFollow.setVisibility(View.GONE);
            FollowEntity entity = (FollowEntity) operationitem;
            // 1 becomes 0 and any other value becomes 1.
            entity.setIs_follow(entity.getIs_follow() == 1 ? 0 : 1);
            if (((FollowEntity) operationitem).getIs_follow() == 1) {
                ((ItemFollowBinding) operationViewmBinding).follow.setVisibility(View.VISIBLE);
            } else {
                ((ItemFollowBinding) operationViewmBinding).noFollow.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from UserPublishActivity with result code 959 updates the saved row; other
        // results are ignored here.
        if (ActivityForResultTool.getInstance().getRequestCode(UserPublishActivity.class) == requestCode && resultCode == 959) {
            if (adapter != null) {
                adapter.setStatus();
            }
        }
    }

    /**
     * Set in initData; while it is null the check in onActivityResult skips setStatus.
     */
    public Adapter adapter;
}
