/*
 * Builds a tab strip and pager of expression categories, with a banner above them. initData
 * requests the categories; on success it removes child fragments from any earlier load, clears the
 * pager, puts a local first category in front, creates one ExpressionTypeListFragment per category
 * and binds the tabs to the pager. On error it falls back to getCache. A separate request fills
 * and starts the banner, which stays hidden until that request succeeds. autoRefresh forwards to
 * the child under the current tab, and selecting a page reports an event and posts that category's
 * id.
 */
package com.example.gameframetool.fragment.find;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseFragment;
import com.example.gameframetool.databinding.FragmentFindExpressionBinding;
import com.example.gameframetool.entity.BannerEntity;
import com.example.gameframetool.entity.CategoryEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.fragment.ExpressionTypeListFragment;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.UmTool;
import com.example.gameframetool.tool.UrlToActivityTool;
import com.example.gameframetool.view.ImageAdapter;
import com.lzy.okgo.model.Response;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 表情包
 */
public class FindExpressionFragment extends BaseFragment<FragmentFindExpressionBinding> {

    @Override
    public void autoRefresh() {
        super.autoRefresh();
        // The size check means a refresh before the categories load reaches no child; tab indexes
        // line up with the fragments list because both are built in the same loop.
        if (fragments != null && fragments.size() != 0)
            fragments.get(mBinding.tabs.getCurrentTab()).autoRefresh();


    }

    /**
     * Shares indexes with the tabs array and categoryEntities, with position 0 being the locally
     * added category.
     */
    public ArrayList<BaseFragment> fragments = new ArrayList<>();

    /**
     * Kept so that a reload removes the old listener before adding a new one; otherwise each page
     * selection would be reported once for every load.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;


    @Override
    public void initData() {

        HashMap<String, String> params = new MyMap();
        // A limit of 9999 asks for every category in one page.
        params.put("limit", "9999");
        Api.getInstance().postRequest(UrlCenter.getInstance().emojiCategoryPath, params, new JsonCallback<HttpEntity<ArrayList<CategoryEntity>>>() {
            @Override
            public void myOnSuccess(Response<HttpEntity<ArrayList<CategoryEntity>>> response) {
                if (isErr(response.body(), getContext())) return;
                saveObj(response);
                List<CategoryEntity> categoryEntities = response.body().getData();
                if (fragments != null) {
                    try {
                        // Old children are removed and the pending transactions run immediately,
                        // so the new fragments are not mixed with ones still waiting to be
                        // removed. Any exception is printed and the rebuild carries on.
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        if (fragments.size() != 0)
                            for (Fragment f : fragments) {
                                fragmentTransaction.remove(f);
                            }
                        fragmentTransaction.commitAllowingStateLoss();
                        getActivity().getSupportFragmentManager().executePendingTransactions();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The pager already has an adapter only after an earlier load, so the first load
                // skips this reset.
                if (mBinding.contentsExpression.getAdapter() != null) {
                    fragments.clear();
                    mBinding.contentsExpression.getAdapter().notifyDataSetChanged();
                    mBinding.contentsExpression.setAdapter(null);
                }
                // Inserting at index 0 shifts every server category by one. With three categories
                // from the server there are four tabs, and page 1 maps to the first server
                // category. The same list is read by onPageSelected, so positions stay aligned.
                categoryEntities.add(0, new CategoryEntity("精选"));
                String[] tabs = new String[categoryEntities.size()];
                for (int i = 0; i < categoryEntities.size(); i++) {
                    CategoryEntity categoryEntity = categoryEntities.get(i);
                    tabs[i] = categoryEntity.getTitle();
                    fragments.add(new ExpressionTypeListFragment().setArguments("data", categoryEntity));
                }
                mBinding.tabs.setViewPager(mBinding.contentsExpression, tabs, getActivity(), (ArrayList) fragments);
                mBinding.tabs.setCurrentTab(0);
                mBinding.tabs.notifyDataSetChanged();
                if (pageChangeListener != null)
                    mBinding.contentsExpression.removeOnPageChangeListener(pageChangeListener);
                pageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        try {
                            // Any error while reporting is printed and ignored, so it cannot
                            // disturb paging.
                            UmTool.reportEvent("expression_tab");
                            MyMap clickParams = new MyMap();
                            clickParams.putInt("id", categoryEntities.get(position).getId());
                            Api.getInstance().postRequest(UrlCenter.getInstance().emojiCategoryClickTimesPath, clickParams, Api.emptyCallback);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                };
                mBinding.contentsExpression.addOnPageChangeListener(pageChangeListener);
            }

            @Override
            public void onError(Response<HttpEntity<ArrayList<CategoryEntity>>> response) {
                super.onError(response);
                // Failure of the category request falls back to getCache instead of leaving the
                // pager empty.
                getCache();
            }
        });

        Api.getInstance().getBanner(new JsonCallback<HttpEntity<ArrayList<BannerEntity>>>() {
            @Override
            public void myOnSuccess(Response<HttpEntity<ArrayList<BannerEntity>>> response) {
                if (isErr(response.body(), getContext())) return;
                saveObj(response);
                // The banner becomes visible only here, after initView has hidden it.
                mBinding.banner.setVisibility(View.VISIBLE);
                mBinding.banner.setAdapter(new ImageAdapter(response.body().getData()))
                        .setIndicator(new RectangleIndicator(getContext()));
                mBinding.banner
                        .setOnBannerListener(new OnBannerListener() {
                            @Override
                            public void OnBannerClick(Object data, int position) {
                                BannerEntity banner = (BannerEntity) data;
                                String url = banner.getUrl();
                                UmTool.reportEvent("find_banner");
                                // A jump_status of 1 is passed on as true; every other value is
                                // passed as false.
                                UrlToActivityTool.handleUrl(getActivity(), url,banner.getTitle(),
                                        banner.getJump_status() == 1);
                            }
                        });
                // Pages rotate every 3000 ms once start is called.
                mBinding.banner.setLoopTime(3000);
                mBinding.banner.start();
            }
        });
    }

    @Override
    public String getMyTitle() {
        return "表情包";
    }

    @Override
    public void initView() {
        // Hidden at first so an empty banner never shows when the banner request fails or returns
        // an error.
        mBinding.banner.setIndicator(new RectangleIndicator(getContext()));
        mBinding.banner.setVisibility(View.GONE);
    }

    @Override
    public boolean isUm() {
        return true;
    }
}
