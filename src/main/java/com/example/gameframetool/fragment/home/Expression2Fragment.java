/*
 * Hosts four child fragments in a ViewPager with a tab strip and passes its own lifecycle on to
 * the child on screen. switchFragment resumes a child and pauses the previous one, and onMyPause
 * pauses the current one; currentIndex and active pair these calls so pauses follow resumes. Page
 * changes and onMyResume both go through switchFragment, while autoRefresh and onActivityResult
 * are passed on to a current child. A search button reports an event and, after a login check,
 * opens SearchVideoActivity.
 */
package com.example.gameframetool.fragment.home;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.example.gameframetool.SearchVideoActivity;
import com.example.gameframetool.base.BaseFragment;
import com.example.gameframetool.databinding.FragmentExpression2Binding;
import com.example.gameframetool.fragment.find.FindExpressionFragment;
import com.example.gameframetool.fragment.find.FindSgExpressionFragment;
import com.example.gameframetool.fragment.find.FindZhuanTiFragment;
import com.example.gameframetool.fragment.find.findMakeFragment;
import com.example.gameframetool.tool.MyAlertDialog;
import com.example.gameframetool.tool.UmTool;

import java.util.ArrayList;

public class Expression2Fragment extends BaseFragment<FragmentExpression2Binding> {
    /**
     * The order set in initView fixes each child's tab and page index, 0 to 3.
     */
    public ArrayList<BaseFragment> fragments = new ArrayList<>();
    /**
     * Index of the child last resumed; it starts at 0, so the first onMyResume resumes the first
     * child.
     */
    public int currentIndex = 0;
    /**
     * True while this fragment is resumed; it decides whether the previous child needs onMyPause
     * and whether a repeat switch can be skipped.
     */
    public boolean active = false;

    @Override
    public void initData() {


    }


    @Override
    public void autoRefresh() {
        super.autoRefresh();
        if (fragments == null || fragments.size() == 0) {
            return;
        }
        // Uses the tab strip's current tab, not currentIndex, to choose the child to refresh.
        fragments.get(mBinding.tabs.getCurrentTab()).autoRefresh();
    }

    /**
     * Example: with currentIndex 0 and active false, switchFragment(0) resumes child 0 without
     * pausing anything; selecting page 2 then pauses child 0, resumes child 2 and sets
     * currentIndex to 2.
     */
    public void switchFragment(int i) {
        try {

            // This child is already showing while active, and resuming it again would repeat the
            // call.
            if ((currentIndex == i) && active) {
                return;
            }

            if (fragments == null || fragments.size() <= i) {
                return;
            }
            BaseFragment currentFragment = fragments.get(i);
            BaseFragment lastFragment = fragments.get(currentIndex);

            if (currentFragment == null) {
                return;
            }
            if (lastFragment != null && active) {
                lastFragment.onMyPause();
            }
            currentFragment.onMyResume();

            currentIndex = i;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Set even on an early return or an exception, so the next switch treats the current
            // child as resumed.
            active = true;
        }
    }

    @Override
    public void initView() {
        // Cleared first so a second initView does not append four more children.
        fragments.clear();


        fragments.add(new FindExpressionFragment());
        fragments.add(new FindSgExpressionFragment());
        fragments.add(new FindZhuanTiFragment());
        fragments.add(new findMakeFragment());


        mBinding.tabs.setViewPager(mBinding.contentsFind, getActivity(), fragments);

        mBinding.search.setOnClickListener(v -> {
            UmTool.reportEvent("expression_search");
            // The search screen opens only through the login check's callback.
            MyAlertDialog.getInstance().checkLogin(getContext(), (dialogInterface, i) -> {
                SearchVideoActivity.startWithTypeOne(getContext());
            });
        });


        mBinding.contentsFind.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Expression2Fragment.this.switchFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        try {
            BaseFragment fragment = null;
            // Passes every result to the child at currentIndex, which filters by request code
            // itself, as FindZhuanTiFragment does for HotSpecialClassActivity.
            if (fragments != null && fragments.size() > currentIndex) {
                fragment = fragments.get(currentIndex);
            }

            if (fragment == null) {
                return;
            }

            fragment.onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isUm() {
        return true;
    }


    @Override
    public void onMyPause() {
        super.onMyPause();
        // Pauses the visible child only if it was resumed, then marks this fragment inactive so
        // the next onMyResume resumes that same child.
        try {
            if (fragments != null && fragments.size() > currentIndex) {
                BaseFragment fragment = fragments.get(currentIndex);
                if (fragment != null && active) {
                    fragment.onMyPause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            active = false;
        }
    }

    @Override
    public void onMyResume() {
        super.onMyResume();
        // With active now false, switchFragment resumes the child at currentIndex without pausing
        // anything.
        switchFragment(currentIndex);
    }

    @Override
    public String getMyTag() {
        return "home_find";
    }

    @Override
    public String getMyTitle() {
        return "表情包";
    }
}
