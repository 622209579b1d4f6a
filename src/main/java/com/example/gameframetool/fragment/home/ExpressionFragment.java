/*
 * Builds an expression-browsing home tab. initData requests the category list and the banner list
 * at the same time, and each success callback rebuilds its own part of the screen. The categories
 * become one child fragment per tab, with a fixed first tab added in front, and are wired to the
 * ViewPager through the tab strip. Earlier fragments are first removed from the fragment manager,
 * so repeated loads do not stack pages. A page-change listener reports tab switches and enlarges
 * the selected title, sharing the cached size tabTextSize with a posted runnable that styles the
 * first tab.
 */
package com.example.gameframetool.fragment.home;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.example.gameframetool.MakeActivity;
import com.example.gameframetool.R;
import com.example.gameframetool.SearchVideoActivity;
import com.example.gameframetool.SpecialListActivity;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseFragment;
import com.example.gameframetool.databinding.FragmentExpressionBinding;
import com.example.gameframetool.entity.BannerEntity;
import com.example.gameframetool.entity.CategoryEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.fragment.ExpressionThemeListFragment;
import com.example.gameframetool.fragment.ExpressionTypeListFragment;
import com.example.gameframetool.tool.DpTool;
import com.example.gameframetool.tool.MyAlertDialog;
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

public class ExpressionFragment extends BaseFragment<FragmentExpressionBinding> {
    /**
     * Child pages in tab order. Index i matches tab title i and the ViewPager position, which
     * autoRefresh and onPageSelected both rely on.
     */
    public ArrayList<BaseFragment> fragments = new ArrayList<>();

    /**
     * Unselected tab title size, measured once from a tab view through DpTool.pxToDp; 0 means not
     * yet measured. Selected titles are drawn at 1.3 times this value, so a base of 14 gives 18.2.
     */
    public float tabTextSize=0;
    /**
     * Kept so a reload can detach the previous listener before adding a new one; otherwise each
     * reload would add another listener, and every page change would be reported and resized
     * several times.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Forwards the refresh to the page shown at the tab strip's current index. It is skipped while
     * the list is empty, which is the case before the first category response.
     */
    @Override
    public void autoRefresh() {
        super.autoRefresh();
        if(fragments!=null && fragments.size()!=0)
            this.fragments.get(mBinding.tabs.getCurrentTab()).autoRefresh();
    }

    @Override
    public String getMyTitle() {
        return "发现";
    }

    @Override
    public String getMyTag() {
        return "home_find";
    }

    @Override
    public void initData() {
        // A limit of 9999 asks for the whole category list in a single page.
        HashMap<String, String> params = new MyMap();
        params.put("limit", "9999");
        Api.getInstance().postRequest(UrlCenter.getInstance().emojiCategoryPath, params, new JsonCallback<HttpEntity<ArrayList<CategoryEntity>>>() {
            @Override
            public void myOnSuccess(Response<HttpEntity<ArrayList<CategoryEntity>>> response) {
                // On an error body nothing is rebuilt, so the tabs already shown stay as they are.
                if(isErr(response.body(), getContext())){
                    return;
                }
                saveObj(response);
                List<CategoryEntity> tabs = response.body().getData();
                //移除旧的碎片
                if(fragments!=null){
                    try {
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        if(fragments.size()!=0){
                            for (Fragment fragment : fragments) {
                                transaction.remove(fragment);
                            }
                        }
                        transaction.commitAllowingStateLoss();
                        getActivity().getSupportFragmentManager().executePendingTransactions();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                // The list is cleared and the adapter detached before setViewPager receives the
                // new fragment list.
                if(mBinding.contentsExpression.getAdapter()!=null){
                    fragments.clear();
                    mBinding.contentsExpression.getAdapter().notifyDataSetChanged();
                    //清空adapter
                    mBinding.contentsExpression.setAdapter(null);

                }
                //假数据
                tabs.add(0,new CategoryEntity("精选"));
                //添加碎片
                String[] titles = new String[tabs.size()];
                // Position 0 is the locally inserted entry and gets the theme list. Every other
                // position gets a type list carrying its CategoryEntity under the key "data".
                // Three server categories therefore give four tabs.
                for (int i = 0; i < tabs.size(); i++) {
                    CategoryEntity tab =tabs.get(i);
                    titles[i] = tab.getTitle();
                    if(i==0){
                        fragments.add(new ExpressionThemeListFragment());
                    }else {
                        fragments.add(new ExpressionTypeListFragment().setArguments("data",tab));
                    }
                }
                mBinding.tabs.setViewPager(mBinding.contentsExpression,titles,getActivity(),(ArrayList) fragments);
                mBinding.tabs.setCurrentTab(0);
                mBinding.tabs.notifyDataSetChanged();
                // Detaching the old listener keeps a single listener of this kind on the pager
                // across reloads.
                if(pageChangeListener!=null) mBinding.contentsExpression.removeOnPageChangeListener(pageChangeListener);
                mBinding.contentsExpression.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
                    // Starts at 0 because each new listener is created right after
                    // setCurrentTab(0).
                    int lastSelect=0;
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        try {
                            // Each selection is reported, and the category id at that position is
                            // posted to the click-count path with Api.emptyCallback.
                            UmTool.reportEvent("expression_tab");
                            MyMap clickParams = new MyMap();
                            clickParams.putInt("id", tabs.get(position).getId());
                            Api.getInstance().postRequest(UrlCenter.getInstance().emojiCategoryClickTimesPath, clickParams, Api.emptyCallback);
                            if(lastSelect!=position){
                                // The previous tab is reset to the base size only while its index
                                // is still inside the fragment list. Title views are looked up
                                // inside the strip's first child, a LinearLayout.
                                if (lastSelect>= 0 && fragments.size()>lastSelect) {
                                    ((TextView)((LinearLayout)mBinding.tabs.getChildAt(0)).getChildAt(lastSelect).findViewById(R.id.tv_tab_title)).setTextSize(tabTextSize);
                                }
                                lastSelect = position;
                                TextView tabText = ((LinearLayout)mBinding.tabs.getChildAt(0)).getChildAt(lastSelect).findViewById(R.id.tv_tab_title);
                                // If the posted runnable has not measured yet, the base size is
                                // taken from this view before it is enlarged.
                                if(tabTextSize==0){
                                    tabTextSize=DpTool.getInstance().pxToDp(tabText.getTextSize());
                                }
                                tabText.setTextSize(tabTextSize*1.3f);
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // Posted to the tab strip's queue, so it runs after this callback returns and can
                // look up the titles set above. It gives tab 0 the enlarged style that
                // onPageSelected gives later tabs, because the listener was added only after
                // setCurrentTab(0).
                mBinding.tabs.post(new Runnable() {
                    @Override
                    public void run() {
                        TextView tabText = ((LinearLayout)mBinding.tabs.getChildAt(0)).getChildAt(0).findViewById(R.id.tv_tab_title);
                        if(tabTextSize==0){
                            tabTextSize=DpTool.getInstance().pxToDp(tabText.getTextSize());
                        }
                        tabText.setTextSize(tabTextSize*1.3f);
                    }
                });
            }

            @Override
            public void onError(Response<HttpEntity<ArrayList<CategoryEntity>>> response) {
                super.onError(response);
                getCache();
            }
        });

        Api.getInstance().getBanner(new JsonCallback<HttpEntity<ArrayList<BannerEntity>>>() {
            @Override
            public void myOnSuccess(Response<HttpEntity<ArrayList<BannerEntity>>> response) {
                if(isErr(response.body(), getContext())){
                    return;
                }
                saveObj(response);
                // The banner stays hidden from initView until this point, so a failed banner
                // request shows no empty banner.
                mBinding.banner.setVisibility(View.VISIBLE);
                mBinding.banner.setAdapter(new ImageAdapter(response.body().getData()))
                        .setIndicator(new RectangleIndicator(getContext()));
                mBinding.banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        BannerEntity bannerEntity = (BannerEntity) data;
                        String url = bannerEntity.getUrl();
                        UrlToActivityTool.handleUrl(getActivity(),url,bannerEntity.getTitle(),bannerEntity.getJump_status()==1);
                    }
                });
                // Pages turn every 3000 ms.
                mBinding.banner.setLoopTime(3000);
                mBinding.banner.start();
            }
        });
    }

    @Override
    public void initView() {
        mBinding.banner.setIndicator(new RectangleIndicator(getContext()));
        mBinding.banner.setVisibility(View.GONE);
        //search
        mBinding.search.setOnClickListener(v->{
            UmTool.reportEvent("expression_search");
            MyAlertDialog.getInstance().checkLogin(getContext(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SearchVideoActivity.startWithTypeOne(getContext());
                }
            });

        });
        //top
        mBinding.findTopImage1.setOnClickListener(v->{
            SpecialListActivity.open(getContext());
        });
        mBinding.findTopImage2.setOnClickListener(v->{
            MakeActivity.launch(getContext());
        });
    }
}
