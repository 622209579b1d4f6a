/*
 * Builds the home video tab: it fetches the video category list, merges it with a locally saved
 * category order, and shows two child pages (a follow feed and a recommended feed) in a ViewPager
 * with a tab strip. `initData` posts the category request, and on success calls `setupCategories`,
 * which rebuilds the child fragments and page listeners. `selectFragment` tracks `currentIndex`
 * and passes `onMyPause`/`onMyResume` on to child pages. Those calls are gated by an `isResume`
 * flag kept in this fragment's arguments, which `onMyPause` clears and `selectFragment` sets
 * again. A login broadcast receiver is registered in `initView` and unregistered in `onDestroy`.
 */
package com.example.gameframetool.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.example.gameframetool.ClassEditActivity;
import com.example.gameframetool.R;
import com.example.gameframetool.SearchVideoActivity;
import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseFragment;
import com.example.gameframetool.broadcast.LoginBroadcastReceiver;
import com.example.gameframetool.databinding.FragmentEmojibagBinding;
import com.example.gameframetool.databinding.FragmentVideoBinding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.CategoryEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.fragment.EmojibagFragment3;
import com.example.gameframetool.tool.ActivityForResultTool;
import com.example.gameframetool.tool.DpTool;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.UmTool;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment<FragmentVideoBinding> {
    /**
     * Order must match the two pages added in setupCategories: index 0 is the follow page, index 1
     * the recommended page.
     */
    public String[] tabTitles = {"关注","精选"};
    public ArrayList<EmojibagFragment3> fragments = new ArrayList<>();
    /**
     * Zero means the tab text has not been measured yet. Once measured, the selected tab is drawn
     * at 1.3 times this size and a deselected tab is reset to it, so a 14 becomes 18.2.
     */
    public float tabTextSize = 0;

    /**
     * Hands the receiver the live list itself, so it always sees the pages built by the latest
     * setupCategories call.
     */
    public LoginBroadcastReceiver loginReceiver = new LoginBroadcastReceiver() {
        @Override
        protected ArrayList<EmojibagFragment3> getEmojibagFragments() {
            return fragments;
        }
    };

    /**
     * Index of the child page last resumed; onMyPause and onActivityResult act on this page.
     */
    public int currentIndex = 0;

    public void selectFragment(int currentTab){
        try {
            // Selecting the already active page is a no-op only while this fragment counts as
            // resumed. After onMyPause clears the flag, the same index passes and is resumed
            // again.
            if(currentIndex == currentTab && shouldResume())return;
            if(fragments == null || fragments.size() <= currentTab)return;
            BaseFragment targetFragment = fragments.get(currentTab);
            BaseFragment currentFragment = fragments.get(currentIndex);
            if(targetFragment == null)return;
            // The outgoing page is paused only when the flag is set, because onMyPause has already
            // paused it otherwise.
            if(currentFragment != null && shouldResume())currentFragment.onMyPause();
            targetFragment.onMyResume();
            currentIndex = currentTab;
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // Runs on every path, including the early returns, so any call marks this fragment as
            // resumed.
            setResumeFlag(true);
        }
    }
    /**
     * Also forms the LocalDb key "save_categoryVideo" under which the merged category order is
     * stored.
     */
    public static String categoryTag = "categoryVideo";
    private ViewPager.OnPageChangeListener categoryPageListener;
    /**
     * With isInit every entry is forced visible and kept only if is_recommend is 1; otherwise only
     * entries already marked visible are kept.
     */
    public void setupCategories(List<CategoryEntity> categoriesRaw, boolean isInit) {
        ArrayList<CategoryEntity> categories = new ArrayList<>();
        for (CategoryEntity categoryEntity : categoriesRaw) {
            if(isInit)categoryEntity.setShow(true);
            if(!categoryEntity.isShow())continue;
            if(isInit && categoryEntity.getIs_recommend() != 1)continue;
            categories.add(categoryEntity);
        }
        // Joins the kept ids with commas: ids 3, 7, 9 give ",3,7,9", trimmed to "3,7,9". An empty
        // list leaves an empty string.
        String types = "";
        for (CategoryEntity category : categories) {
            if(category.isShow()) types += "," + category.getId();
        }
        if(types.length() > 0)types = types.substring(1);
        // Old child fragments are removed and the removal is executed at once, so the rebuilt
        // pages do not attach alongside stale ones.
        if(fragments.size() != 0){
            try {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                for (BaseFragment fragment : fragments) {
                    transaction.remove(fragment);
                }
                transaction.commitAllowingStateLoss();
                getActivity().getSupportFragmentManager().executePendingTransactions();
            }catch (Exception e){
                e.printStackTrace();
            }
            // Clearing the list and dropping the adapter lets setViewPager below install a fresh
            // adapter over the new pages.
            if(mBinding.b.getAdapter() != null){
                fragments.clear();
                mBinding.b.getAdapter().notifyDataSetChanged();
                mBinding.b.setAdapter(null);
            }
        }
        MyMap followMap = new MyMap();
        followMap.put("guanzhu", "1");
        fragments.add((EmojibagFragment3)new EmojibagFragment3().setArguments("index",0).setArguments("myMap",followMap).setArguments("isShowAd",true));
        MyMap recommendMap = new MyMap();
        recommendMap.put("recommended", "1");
        recommendMap.put("types", types);
        // The recommended page inherits the parent's resume flag, so a rebuild while the parent is
        // paused does not start it as resumed.
        fragments.add((EmojibagFragment3)new EmojibagFragment3().setArguments("index",1).setArguments("myMap",recommendMap).setArguments("isShowAd",true).setArguments("isResume", shouldResume()));
        mBinding.c.setViewPager(mBinding.b, tabTitles, getActivity(), (ArrayList) fragments);
        // The pager always opens on the recommended tab after a rebuild.
        mBinding.c.setCurrentTab(1);
        mBinding.c.notifyDataSetChanged();
        mBinding.videoHome.setOnClickListener(v -> {
            ClassEditActivity.launchClassEdit(getContext(),"categoryVideo");
        });
        // Removes the listener from any earlier call, so repeated rebuilds do not stack listeners.
        if(categoryPageListener != null) mBinding.b.removeOnPageChangeListener(categoryPageListener);
        mBinding.b.addOnPageChangeListener(categoryPageListener = new ViewPager.OnPageChangeListener() {
            // Captured when the listener is created, which is 1 after setCurrentTab above.
            int oldPosition = mBinding.c.getCurrentTab();
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    if(oldPosition != position){
                        // Bounds check so a stale position cannot index past the tab strip.
                        if(oldPosition >= 0 && oldPosition < fragments.size()) {
                            LinearLayout tabsContainer = ((LinearLayout) mBinding.c.getChildAt(0));
                            TextView textView = tabsContainer.getChildAt(oldPosition).findViewById(R.id.tv_tab_title);
                            textView.setTextSize(tabTextSize);
                        }
                        oldPosition = position;
                        LinearLayout tabsContainer = ((LinearLayout) mBinding.c.getChildAt(0));
                        TextView textView = tabsContainer.getChildAt(oldPosition).findViewById(R.id.tv_tab_title);
                        // getTextSize returns pixels while setTextSize(float) takes scaled units,
                        // so the pixel size is converted before being stored.
                        if(tabTextSize == 0){
                            tabTextSize = DpTool.getInstance().pxToDp(textView.getTextSize());
                        }
                        textView.setTextSize(tabTextSize * 1.3f);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Called even if tab styling threw, so page switching still pauses and resumes
                // children.
                selectFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Posted so the tab strip has laid out its tab views before the initial tab is enlarged.
        mBinding.c.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout tabsContainer = ((LinearLayout) mBinding.c.getChildAt(0));
                TextView textView = tabsContainer.getChildAt(mBinding.c.getCurrentTab()).findViewById(R.id.tv_tab_title);
                // 只需要设置这个就是切换字体大小了，
                if(tabTextSize == 0){
                    tabTextSize = DpTool.getInstance().pxToDp(textView.getTextSize());
                }
                textView.setTextSize(tabTextSize * 1.3f);
            }
        });
    }

    public boolean shouldResume(){
        // The flag lives in the arguments bundle and defaults to true when it was never set.
        return newArguments().getBoolean("isResume", true);
    }

    public void setResumeFlag(boolean value){
        newArguments().putBoolean("isResume", value);
    }

    @Override
    public void autoRefresh() {
        super.autoRefresh();
        // Refresh is passed on only to the page under the currently selected tab.
        if(fragments == null || fragments.size() == 0)return;
        BaseFragment fragment = fragments.get(mBinding.c.getCurrentTab());
        fragment.autoRefresh();
    }

    @Override
    public void initData() {
        Api.getInstance().postWithCache(UrlCenter.getInstance().emojiBagCategoryPath, new MyMap(), new JsonCallback<HttpEntity<ArrayList<CategoryEntity>>>(){
            @Override
            public void myOnSuccess(Response<HttpEntity<ArrayList<CategoryEntity>>> response) {
                if(isErr(response.body(), getContext()))return;
                // Every server category is marked visible before the response is cached.
                for (CategoryEntity category : response.body().getData()) category.setShow(true);
                saveObj(response);
                try {
                    // A null result means nothing was saved yet, so the first-run path shows only
                    // recommended categories.
                    List<CategoryEntity> data2 = (List<CategoryEntity>) LocalDb.getInstance().readObject("save_" + categoryTag);
                    if (data2 == null) setupCategories(response.body().getData(), true);
                    else {
                        List<CategoryEntity> categories = new ArrayList<>();
                        List<CategoryEntity> category2s = new ArrayList<>();
                        List<CategoryEntity> data = response.body().getData();
                        for (CategoryEntity newCategory : data) {
                            // Fixed categories are always collected; non-fixed ones only when
                            // their id is missing from the saved list, so they count as new.
                            if(newCategory.getIs_fixed() == 1){
                                category2s.add(newCategory);
                                continue;
                            }
                            boolean isNewCategory = true;
                            for (CategoryEntity cc : data2) {
                                if(newCategory.getId() == cc.getId()) isNewCategory = false;
                            }
                            if(isNewCategory) {
                                category2s.add(newCategory);
                            }
                        }
                        // Fixed categories lead the merged list in server order.
                        for (CategoryEntity category2 : category2s) {
                            if(category2.getIs_fixed() == 1) categories.add(category2);
                        }
                        boolean flag = true;
                        for (CategoryEntity cache : data2) {
                            // New recommended, non-fixed categories are inserted once, just before
                            // the first cached category that is hidden. If every cached category
                            // is visible, they are appended after this loop instead.
                            if(!cache.isShow() && flag){
                                flag = false;
                                for (CategoryEntity category2 : category2s) {
                                    if(category2.getIs_fixed() != 1 && category2.getIs_recommend() == 1){
                                        categories.add(category2);
                                    }
                                }
                            }
                            // Each saved category is replaced by the fresh server object with the
                            // same id, keeping the saved visibility. Saved ids the server no
                            // longer returns are dropped.
                            for (CategoryEntity newCategory : data) {
                                if(newCategory.getIs_fixed() == 1)continue;
                                if(newCategory.getId() == cache.getId()){
                                    newCategory.setShow(cache.isShow());
                                    categories.add(newCategory);
                                    break;
                                }
                            }
                        }
                        // The flag is still set when no saved category was hidden, so new
                        // recommended categories go after all saved ones.
                        if(flag){
                            for (CategoryEntity category2 : category2s) {
                                if(category2.getIs_fixed() != 1 && category2.getIs_recommend() == 1){
                                    categories.add(category2);
                                }
                            }
                        }
                        // New non-fixed categories with is_recommend 2 are appended hidden. For
                        // example, saved [A shown, B hidden] and server [F fixed, A, B, N rec 1, M
                        // rec 2] give [F, A, N, B, M hidden].
                        for (CategoryEntity category2 : category2s) {
                            if(category2.getIs_fixed() != 1){
                                if(category2.getIs_recommend() == 2){
                                    category2.setShow(false);
                                    categories.add(category2);
                                }
                            }
                        }
                        // The merged list is saved back, so on the next load N and M are no longer
                        // treated as new.
                        LocalDb.getInstance().saveObject(categories,"save_"+categoryTag);
                        setupCategories(categories, false);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<HttpEntity<ArrayList<CategoryEntity>>> response) {
                super.onError(response);
                // On a failed request the category list falls back to getCache.
                getCache();
            }
        }, "categoryVideo");
    }

    @Override
    public void initView() {
        Context activity = getActivity();
        try {
            // Unregistering first keeps a repeated initView from registering the receiver twice;
            // the exception thrown when it was not registered is swallowed.
            activity.unregisterReceiver(loginReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            IntentFilter filter = new IntentFilter();
            // The receiver listens on the class's toString text as its action name.
            filter.addAction(LoginBroadcastReceiver.class.toString());
            activity.registerReceiver(loginReceiver, filter);
        }catch (Exception e){
            e.printStackTrace();
        }
        mBinding.videoSearch.setOnClickListener(v -> {
            UmTool.reportEvent("video_search");
            SearchVideoActivity.startWithTypeZero(getContext());
        });
        // This listener and the one from setupCategories both call selectFragment. The second call
        // returns early because currentIndex already equals the page and the flag is set.
        mBinding.b.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectFragment(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 99 from ClassEditActivity reloads and re-merges the categories; any other
        // result is forwarded to the current child page.
        if(ActivityForResultTool.getInstance().getRequestCode(ClassEditActivity.class) == requestCode && resultCode == 99){
            initData();
            return;
        }
        BaseFragment<FragmentEmojibagBinding> bf = null;
        try {
            if (fragments != null && fragments.size() > currentIndex) {
                bf = fragments.get(currentIndex);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        if(bf == null)return;
        bf.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Child pages are destroyed explicitly along with this fragment.
            if(fragments != null)for (BaseFragment fragment : fragments) {
                fragment.onDestroy();
            }
            Context activity = getActivity();
            try {
                activity.unregisterReceiver(loginReceiver);
            }catch (Exception e){
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onMyPause() {
        super.onMyPause();
        // Posted to the root view. It pauses the current page only if the flag is set, then clears
        // the flag so the next selectFragment resumes even the same index.
        if(mBinding != null)mBinding.rootView.post(new Runnable() {
            @Override
            public void run() {
            try {
                if (fragments != null && fragments.size() > currentIndex) {
                    BaseFragment bf = fragments.get(currentIndex);
                    if(bf != null && shouldResume())bf.onMyPause();
                }
            }catch (Exception e){
                e.printStackTrace();
            }finally {
                setResumeFlag(false);
            }
            }
        });
    }

    @Override
    public void onMyResume() {
        super.onMyResume();
        if(mBinding != null)mBinding.rootView.post(new Runnable() {
            @Override
            public void run() {
                // Because onMyPause cleared the flag, re-selecting currentIndex passes the
                // early-return check and resumes that page.
                selectFragment(currentIndex);
            }
        });
    }

    @Override
    public String getMyTitle() {
        return "首页";
    }

    @Override
    public String getMyTag() {
        return "home_video";
    }

    @Override
    public boolean isUm() {
        return true;
    }
}
