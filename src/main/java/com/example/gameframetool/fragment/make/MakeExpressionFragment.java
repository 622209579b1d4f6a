/*
 * Hosts the subcategories of one sticker category as tabs, building one
 * MakeExpressionCategoryFragment per child and giving each the same MakeInterface listener.
 * initData tears down the earlier child fragments and pager before it rebuilds them. Activity
 * results and resume calls are forwarded to every child, so a finished unlock reaches the fragment
 * holding the pending sticker.
 */
package com.example.gameframetool.fragment.make;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.example.gameframetool.base.BaseFragment;
import com.example.gameframetool.databinding.FragmentMakeExpressionBinding;
import com.example.gameframetool.entity.SucaiImgCategoryEntity;
import com.example.gameframetool.interfaces.MakeInterface;

import java.util.ArrayList;
import java.util.List;

public class MakeExpressionFragment extends BaseFragment<FragmentMakeExpressionBinding>  {
    public SucaiImgCategoryEntity category;
    /**
     * Holds the child fragments handed to the tab strip. It is also the list that results and
     * resume calls are forwarded to.
     */
    public ArrayList<BaseFragment> categoryFragments = new ArrayList<>();
    public ViewPager viewPager;
    public MakeInterface listener;
    @Override
    public void initView() {

    }
    public MakeExpressionFragment(MakeInterface listener){
        this.listener = listener;
    }

    @Override
    public void getArgumentsVal(Bundle arguments) {
        super.getArgumentsVal(arguments);
        category = (SucaiImgCategoryEntity) arguments.getSerializable("data");
    }

    @Override
    public void initData() {
        if(category!=null){
            List<SucaiImgCategoryEntity.ChildrenBean> children = category.getChildren();
            if(categoryFragments!=null){
                try {
                    // The old children are removed in one transaction. executePendingTransactions
                    // runs it at once, so they are gone before new ones are attached. Any
                    // exception is printed and ignored.
                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    if (categoryFragments.size() != 0) {
                        for (BaseFragment fragment : categoryFragments) {
                            transaction.remove(fragment);
                        }
                    }
                    transaction.commitAllowingStateLoss();
                    getActivity().getSupportFragmentManager().executePendingTransactions();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(viewPager!=null){
                if (viewPager.getAdapter()!=null){
                    // The list is emptied only when an old pager with an adapter exists, and
                    // detaching that adapter frees the old fragments before the new pager is
                    // built.
                    categoryFragments.clear();
                    viewPager.getAdapter().notifyDataSetChanged();
                    viewPager.setAdapter(null);
                }
            }
            // Builds one title and one child fragment per subcategory, in list order. Each child
            // gets its subcategory under "data" and the parent category under "categoryEntity".
            String [] titles = new String[children.size()];
            for (int i = 0; i < children.size(); i++) {
                titles[i] = children.get(i).getTitle();
                MakeExpressionCategoryFragment fragment = new MakeExpressionCategoryFragment(listener);
                fragment.setArguments("data",children.get(i));
                fragment.setArguments("categoryEntity",category);
                categoryFragments.add(fragment);
            }
            mBinding.viewPagerLayout.removeAllViews();
            // A fresh pager replaces any old view. Its id is the category id plus 110000, so
            // category 7 gives 110007 and pagers for different categories get different ids.
            viewPager = new ViewPager(getContext());
            viewPager.setId(category.getId()+110000);
            mBinding.viewPagerLayout.addView(viewPager);
            // The tab strip gets the pager, the titles, the activity and the fragments, and then
            // the first tab is selected.
            mBinding.tabs.setViewPager(viewPager, titles,getActivity(),(ArrayList) categoryFragments);
            mBinding.tabs.setCurrentTab(0);
            mBinding.tabs.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets a child's onActivityResult see the unlock screen's result and mark its
        // pending sticker unlocked.
        for(BaseFragment fragment:categoryFragments){
            fragment.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each child's onResume is called directly from here as well.
        for(BaseFragment fragment:categoryFragments){
            fragment.onResume();
        }
    }
}
