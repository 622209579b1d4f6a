/*
 * Shows a tabbed pager of liked items, built from an expression fragment and a video fragment.
 * launch starts it. initView drops tabs switched off by the cached init settings and binds the
 * remaining titles and fragments to the tab strip and pager. The shared tabTool list is then used
 * to forward touches to the first tab and activity results to every tab.
 */
package com.example.gameframetool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.base.BaseFragment;
import com.example.gameframetool.databinding.ActivityMeLikeBinding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.InitEntity;
import com.example.gameframetool.fragment.meCollect.MeCollectExpressionFragment;
import com.example.gameframetool.fragment.meLike.MeLikeVideoFragment;
import com.example.gameframetool.tool.TabViewTool;

import java.util.ArrayList;
import java.util.List;

public class MeLikeActivity extends BaseActivity<ActivityMeLikeBinding> {

    /**
     * Static and non-final, so launch starts whatever class is stored here.
     */
    public static Class activityClass = MeLikeActivity.class;

    public static void launch(Context context) {
        // The context is cast to Activity, so passing any other context type throws
        // ClassCastException.
        context.startActivity(new Intent((Activity) context, activityClass));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The size and tab-count checks keep get(0) in range; only the first tab gets a copy of
        // each touch, and normal dispatch still follows.
        if (tabTool.fragments != null && mBinding.tabs != null && tabTool.fragments.size() != 0 && tabTool.fragments.size() == mBinding.tabs.getTabCount() && mBinding.tabs.getCurrentTab() == 0) {
            tabTool.fragments.get(mBinding.tabs.getCurrentTab()).dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public String getMyTitle() {
        return "我的收藏";
    }

    @Override
    public void initData() {

    }

    public TabViewTool tabTool = new TabViewTool();

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        // Cleared so that running initView again does not duplicate fragments.
        tabTool.fragments.clear();
        ArrayList obj = new ArrayList<>();
        obj.add(new TabViewTool.HomeFragmentObj(new MeCollectExpressionFragment()));
        obj.add(new TabViewTool.HomeFragmentObj(new MeLikeVideoFragment()));
        InitEntity initEntity = LocalDb.getInstance().getInitEntity();
        if (initEntity != null && initEntity.getAppmodel() != null) {
            List<TabViewTool.HomeFragmentObj> arr = new ArrayList<>();
            // Hidden tabs are gathered in arr and removed after the loop, since removing from obj
            // during iteration would throw ConcurrentModificationException.
            for (TabViewTool.HomeFragmentObj fa : (ArrayList<TabViewTool.HomeFragmentObj>) obj) {
                // A flag of 2 hides a tab: biu_expression for expressions, find for videos. For
                // example, find 2 with biu_expression 1 leaves only the expression tab, so the
                // strip is hidden below.
                if (fa.fragment.getClass() == MeCollectExpressionFragment.class && initEntity.getAppmodel().getBiu_expression() == 2) {
                    arr.add(fa);
                } else if (fa.fragment.getClass() == MeLikeVideoFragment.class && initEntity.getAppmodel().getFind() == 2) {
                    arr.add(fa);
                }
            }
            if (arr.size() != 0) {
                obj.removeAll(arr);
            }
        }
        tabTool.titles = new String[obj.size()];
        // The icon arrays are only sized; their entries stay 0.
        tabTool.icons = new int[obj.size()];
        tabTool.selectedIcons = new int[obj.size()];
        for (int i = 0; i < obj.size(); i++) {
            TabViewTool.HomeFragmentObj item = (TabViewTool.HomeFragmentObj) obj.get(i);
            tabTool.titles[i] = item.title;
            tabTool.fragments.add(item.fragment);
        }
        // One tab hides the strip but still binds the pager; zero tabs skip binding.
        if (obj.size() == 1) {
            mBinding.tabs.setVisibility(View.GONE);
        } else if (obj.size() == 0) {
            return;
        }
        mBinding.tabs.setViewPager(mBinding.contents, tabTool.titles, getContext(), (ArrayList) tabTool.fragments);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (tabTool.fragments != null && mBinding.tabs != null && tabTool.fragments.size() != 0) {
            for (BaseFragment fragment : tabTool.fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

}
