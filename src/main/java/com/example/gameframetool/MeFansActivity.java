/*
 * Lists fans in a pull-to-refresh list whose rows switch between a follow and an unfollow button.
 * initView wires the adapter into refreshTool. Every refresh or load-more passes the same fixed
 * eight-element list to handleData as a successful result, and no request is made.
 */
package com.example.gameframetool;

import android.view.View;

import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.databinding.ActivityMeFansBinding;
import com.example.gameframetool.databinding.ItemFollowBinding;
import com.example.gameframetool.tool.SmartRefreshTool;

import java.util.ArrayList;
import java.util.Arrays;

public class MeFansActivity extends BaseActivity<ActivityMeFansBinding> {
    @Override
    public String getMyTitle() {
        return "我的粉丝";
    }

    @Override
    public void initData() {

    }

    public SmartRefreshTool refreshTool = new SmartRefreshTool() {
    };

    @Override
    public void initView() {
        Adapter adapter = new Adapter();
        refreshTool.setupLinear(getContext(), mBinding.refreshLayout, adapter, new SmartRefreshTool.MyOnLoadMoreListener() {
            @Override
            public void load(boolean isRefresh) {
                // The adapter ignores these values, so each row is just the item_follow layout
                // with fresh click handlers.
                handleData(new ArrayList<>(Arrays.asList(1, 1, 1, 1, 1, 1, 1, 1)), isRefresh, true);
            }
        });
    }

    public class Adapter extends MyBaseAdapter {
        public Adapter() {
            super(R.layout.item_follow, null);
        }

        // 仅在本地切换关注状态
        public void bindItem(ItemFollowBinding item) {
            // Clicks only swap which of the two buttons is visible; nothing is sent or stored.
            item.follow.setOnClickListener(v -> {
                item.follow.setVisibility(View.GONE);
                item.noFollow.setVisibility(View.VISIBLE);
            });
            item.noFollow.setOnClickListener(v -> {
                item.noFollow.setVisibility(View.GONE);
                item.follow.setVisibility(View.VISIBLE);
            });
        }

        @Override
        public void myConvert(Object binding, MyBaseViewHolder holder, Object ee) {
            bindItem((ItemFollowBinding) binding);
        }
    }
}
