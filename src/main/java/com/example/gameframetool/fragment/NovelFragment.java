/*
 * Hosts two NovelListFragment pages in a ViewPager with styled tabs. initView builds the page
 * list, gives it to HistoryPagerAdapter, links the TabLayout to the pager and sets each tab's
 * colours as it is selected or unselected. onActivityResult reuses the same list to forward
 * results to every page.
 */
package com.example.gameframetool.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.gameframetool.R;
import com.example.gameframetool.base.BaseFragment;
import com.example.gameframetool.databinding.FragmentNovelBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class NovelFragment extends BaseFragment<FragmentNovelBinding> {

    /**
     * The pager adapter and onActivityResult both work on this same list instance.
     */
    public List<BaseFragment> fragments = new ArrayList<>();

    @Override
    public String getMyTitle() {
        // Title string for this page, returned through getMyTitle.
        return "热门小说";
    }

    @Override
    public void initView() {
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view is created on first use, so both callbacks work whether or not
                // the tab already has one.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.layout_tab_text_novel);
                }
                ((TextView) tab.getCustomView().findViewById(android.R.id.text1)).setTextColor(getResources().getColor(R.color.white));
                // 设置 Tab 被选中的背景
                tab.getCustomView().setBackgroundResource(tab.getPosition() == 0 ? R.drawable.shape_gradient_novel_boy : R.drawable.shape_gradient_novel_girl);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.layout_tab_text_novel);
                }
                ((TextView) tab.getCustomView().findViewById(android.R.id.text1)).setTextColor(Color.parseColor("#888888"));
                // Removing the background undoes the gradient set on selection.
                tab.getCustomView().setBackground(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The pager has no adapter yet at this point; the second call further down runs after
        // setAdapter.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewpager);
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            // Clearing the list keeps pages from being added twice if initView runs again on the
            // same instance.
            fragments.clear();
        }
        // The first page comes from the factory method with argument 1.
        fragments.add(NovelListFragment.newInstance(1));
        Bundle bundle = new Bundle();
        // The second page is built by hand, with "sex" set to 2 in its arguments.
        bundle.putInt("sex", 2);
        NovelListFragment fragment = new NovelListFragment();
        fragment.setArguments(bundle);
        fragments.add(fragment);

        // The child fragment manager ties the pages to this fragment's lifecycle.
        HistoryPagerAdapter adapter = new HistoryPagerAdapter(getChildFragmentManager(), fragments);
        mBinding.viewpager.setAdapter(adapter);


        // Linking again after setAdapter builds the tabs from the adapter's getPageTitle values.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewpager);
        // Selects the first tab explicitly once the tabs exist.
        mBinding.tabLayout.getTabAt(0).select();


    }

    @Override
    public void initData() {

    }

    public class HistoryPagerAdapter extends FragmentPagerAdapter {

        public List<BaseFragment> fragments;

        public HistoryPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            // Keeps a reference to the given list rather than a copy, so changes to the fragment's
            // list also change the adapter's data.
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Tab text comes from each page's getMyTitle.
            return fragments.get(position).getMyTitle();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to every page in list order, so a page that started an activity
        // receives its result even though this fragment got it first.
        if (fragments != null) {
            for (int l = 0; l < fragments.size(); l++) {
                BaseFragment fragment = fragments.get(l);
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
