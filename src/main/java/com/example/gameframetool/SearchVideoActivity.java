/*
 * Runs a search screen with two tabbed result fragments, one for video and one for emoji packs,
 * shown over a pre-search panel of local history and server-supplied hot keywords. The "type"
 * extra picks which hot-keyword list is fetched and which tab performSearch opens. performSearch
 * hands the keyword to every fragment, asks each to refresh, and enters search mode.
 * switchSearchMode(false) resets every fragment, clears the input and brings back the panel.
 * History lives in LocalDb, and each change to it is followed by refreshHistory so the list is
 * rebuilt.
 */
package com.example.gameframetool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.text.outline.StringAppender;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.base.BaseFragment;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.databinding.ActivitySearchVideoBinding;
import com.example.gameframetool.databinding.ItemSearchHistoryBinding;
import com.example.gameframetool.databinding.ItemSearchHotBinding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.entity.TagsEntity;
import com.example.gameframetool.fragment.search.SearchExpressionFragment;
import com.example.gameframetool.fragment.search.SearchVideoFragment;
import com.example.gameframetool.tool.MyInputMethodManager;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.ToastTool;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class SearchVideoActivity extends BaseActivity<ActivitySearchVideoBinding> {
    public static Class activityClass=SearchVideoActivity.class;
    /**
     * Order matters: index 0 is the video fragment and index 1 the emoji fragment, matching
     * tabTitles and the tab index chosen from searchType.
     */
    public ArrayList<SearchBaseFragment> fragments=new ArrayList();
    /**
     * Also used directly as the tab index in performSearch, so its values must stay in step with
     * the fragment order.
     */
    public int searchType;//0-视频搜索，1-表情包搜索


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Forwards the event only when the tab strip has as many tabs as there are fragments and
        // tab 0 is current, so only the video fragment sees touches; super still handles every
        // event either way.
        if (fragments != null && mBinding.n != null) {
            if (fragments.size() != 0 && fragments.size() == mBinding.n.getTabCount()) {
                if (mBinding.n.getCurrentTab()==0){
                    fragments.get(mBinding.n.getCurrentTab()).dispatchTouchEvent(ev);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void getIntentVal(Intent intent) {
        super.getIntentVal(intent);
        // A missing extra defaults to 0, which means video search.
        searchType=intent.getIntExtra("type",0);
    }

    /**
     * Same order as the fragments list, so tab i shows fragments.get(i).
     */
    public String tabTitles[]=new String[]{"视频","表情包"};


    @Override
    public void initData() {
        refreshHistory();
        // Requests up to 12 tags with the cache key "tags"; neither callback touches this screen's
        // views, success goes to saveObj and a failed request falls back to getCache.
        Api.getInstance().postWithCache(UrlCenter.getInstance().tagsPath, StringAppender.paramsOf("limit", 12), new JsonCallback<HttpEntity<ArrayList<TagsEntity>>>() {

            @Override
            public void myOnSuccess(Response<HttpEntity<ArrayList<TagsEntity>>> response) {
                if (isErr(response.body(),SearchVideoActivity.this.getContext())) return;
                saveObj(response);
            }

            @Override
            public void onError(Response<HttpEntity<ArrayList<TagsEntity>>> response) {
                super.onError(response);
                getCache();
            }
        }, "tags");

        // Value 0 fetches the emojiBagHotListPath list and 1 fetches emojiHotListPath; any other
        // value fetches nothing, so the hot panel stays hidden.
        if (searchType==0){
            Api.getInstance().postRequest(UrlCenter.getInstance().emojiBagHotListPath,new MyMap(), new JsonCallback<HttpEntity<List<String>>>() {
                @Override
                public void myOnSuccess(Response<HttpEntity<List<String>>> response) {
                    if (isErr(response.body(),SearchVideoActivity.this.getContext())) return;
                    // The hot panel becomes visible only after a successful response.
                    mBinding.g.setVisibility(View.VISIBLE);
                    mBinding.h.setAdapter(new AdapterHot(response.body().getData()));
                }
            });
        }
        else if (searchType==1){
            Api.getInstance().postRequest(UrlCenter.getInstance().emojiHotListPath,new MyMap(), new JsonCallback<HttpEntity<List<String>>>() {
                @Override
                public void myOnSuccess(Response<HttpEntity<List<String>>> response) {
                    if (isErr(response.body(),SearchVideoActivity.this.getContext())) return;
                    mBinding.g.setVisibility(View.VISIBLE);
                    mBinding.h.setAdapter(new AdapterHot(response.body().getData()));
                }
            });
        }
    }

    @Override
    public void initView() {
        // Kept hidden until a hot-keyword request succeeds in initData.
        mBinding.g.setVisibility(View.GONE);
        mBinding.h.setLayoutManager(new FlexboxLayoutManager(getContext()));
        fragments.add(new SearchVideoFragment());
        fragments.add(new SearchExpressionFragment());
        mBinding.n.setViewPager(mBinding.contents,tabTitles,getContext(),(ArrayList) fragments);

        mBinding.dels.setOnClickListener(this::clearHistory);

        mBinding.historyList.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));

        //输入框按回车键时执行搜索
        mBinding.l.setOnEditorActionListener((v, actionId, event) -> {
            String keyword=mBinding.l.getText().toString().trim();
            // Only a non-null Enter key event searches; other editor actions return false so
            // default handling continues.
            if(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
                // Only ACTION_DOWN runs a search; the matching ACTION_UP is consumed too, so one
                // Enter press gives one search.
                if (event.getAction() != KeyEvent.ACTION_DOWN)
                    return true;
                // The keyword is trimmed first, so input of only spaces counts as empty and only
                // shows the toast.
                if (keyword.length()==0){
                    ToastTool.show(getContext(),"关键词不能为空！");
                }else {
                    performSearch(keyword,true);
                }
                return true;
            }
            return false;
        });

        mBinding.l.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the input holds text.
                if (s.length() != 0){
                    mBinding.m.setVisibility(View.VISIBLE);
                }else {
                    mBinding.m.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //清空按钮的点击事件：退出搜索模式并清空输入
        mBinding.m.setOnClickListener(view -> {
            switchSearchMode(false);
            mBinding.l.setText("");
        });

        // Starts in pre-search mode with toolbar collapsing off and every fragment reset.
        switchSearchMode(false);

        //返回按钮的点击事件
        mBinding.ivBack.setOnClickListener(view -> {
            // The visibility of the result area k tells which mode is active: GONE means the
            // pre-search panel is showing.
            if (mBinding.k.getVisibility()==View.GONE){
                //处于首页时，点击可退出activity
                finish();
            }else {
                //处于输入词语的页面时，点击返回到首页视图。
                switchSearchMode(false);
            }
        });
    }


    /**
     * 清空所有历史记录
     */
    public void clearHistory(View view) {
        LocalDb db = LocalDb.getInstance();
        try {
            // Storing null under historyKey drops the whole list; a failure is only logged, and
            // the list is refreshed either way.
            db.saveObject(null, db.historyKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshHistory();
    }

    /**
     * 输入词语搜索。
     * @param ks 搜索的关键词
     * @param addHis 是否将搜索关键字存储在历史记录中
     */
    public void performSearch(String ks,boolean addHis){
        // Pins the toolbar so it stays put while results scroll.
        setToolbarScrollFlags(false);
        if (addHis) {
            // Typed searches and history taps add to history; hot-keyword taps pass false and
            // leave history unchanged.
            LocalDb.getInstance().addHistory(ks);
            refreshHistory();
        }
        // Puts the keyword back into the input with the caret at its end. For example, tapping
        // history item "abc" fills the box and sets the caret at 3. switchSearchMode(true) does
        // not clear this text.
        mBinding.l.setText(ks);
        mBinding.l.setSelection(ks.length());
        switchSearchMode(true);
        //自动刷新搜索页面的数据。
        for (SearchBaseFragment item:fragments){
            item.setKeyword(ks);
            item.autoRefresh();
        }
        // Opens the tab matching the launch type: tab 0 for video, tab 1 for emoji packs.
        mBinding.n.setCurrentTab(searchType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(fragments != null && mBinding.n != null) {
            if (fragments.size() != 0) {
                // Every fragment gets every result, whichever one started the request.
                for (BaseFragment f : fragments) {
                    f.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    public void setToolbarScrollFlags(boolean on){
        // On: the bar scrolls away until collapsed and comes back on any downward scroll. Off:
        // flags 0 pin it. In both cases, the params must be set again for the change to apply.
        if (on){
            // 滚动时展开或折叠
            AppBarLayout.LayoutParams p = (AppBarLayout.LayoutParams) mBinding.b.getLayoutParams();
            p.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
            mBinding.b.setLayoutParams(p);
        }else{
            // 滚动同时不展开或折叠
            AppBarLayout.LayoutParams p = (AppBarLayout.LayoutParams) mBinding.b.getLayoutParams();
            p.setScrollFlags(0);
            mBinding.b.setLayoutParams(p);
        }
    }

    /**
     * 进入搜索模式，或者退出搜索模式
     */
    public void switchSearchMode(boolean on){
        if (on){
            // Hides the keyboard and swaps the recommend panel for the result area k.
            MyInputMethodManager.hideKeyboard(getContext());
            //显示搜索相关视图。
            mBinding.k.setVisibility(View.VISIBLE);
            mBinding.recommend.setVisibility(View.GONE);
        }else {
            //禁止滑动的行为
            setToolbarScrollFlags(false);

            //显示搜索前的工具栏的视图。
            mBinding.recommend.setVisibility(View.VISIBLE);
            mBinding.k.setVisibility(View.GONE);

            //同时重置搜索相关的UI
            for (SearchBaseFragment f:fragments) {
                // Each fragment clears its own results so a later search starts fresh.
                f.reset();
            }
            //清空关键字
            mBinding.l.setText("");
        }
    }

    //刷新历史记录列表的视图。
    public void refreshHistory(){

        ArrayList<String> objM= LocalDb.getInstance().getHistory();
        // An empty history hides the whole history section; otherwise a new adapter is built each
        // time from the freshly read list.
        if (objM.size()==0){
            mBinding.history.setVisibility(View.GONE);
        }else {
            mBinding.history.setVisibility(View.VISIBLE);
            mBinding.historyList.setAdapter(new AdapterHistory(objM));
        }

    }

    /**
     * Rows for stored keywords. The delete icon removes just that keyword and rebuilds the list;
     * tapping a row searches again with addHis true.
     */
    public class AdapterHistory extends MyBaseAdapter{

        public AdapterHistory(List<String> data) {
            super(R.layout.item_search_history, data);
        }

        public void bind(ItemSearchHistoryBinding binding, String itemData) {
            binding.contentText.setText(itemData);
            binding.deleteIcon.setOnClickListener(view -> {
                LocalDb.getInstance().removeHistory(itemData);
                refreshHistory();
            });
            binding.rootView.setOnClickListener(view -> performSearch(itemData,true));
        }

        @Override
        public void myConvert(Object binding, MyBaseViewHolder holder, Object itemData) {
            // The untyped binding and item are cast, so they must come from item_search_history
            // and be String data.
            bind((ItemSearchHistoryBinding) binding, (String) itemData);
        }
    }

    /**
     * Hot-keyword chips laid out by the FlexboxLayoutManager; a tap searches without recording
     * history.
     */
    public class AdapterHot extends MyBaseAdapter{

        public AdapterHot(List<String> data) {
            super(R.layout.item_search_hot, data);
        }

        public void bind(ItemSearchHotBinding binding, String itemData) {
            binding.titleText.setText(itemData);
            binding.titleText.setOnClickListener(view -> {
                performSearch(itemData,false);
            });
        }

        @Override
        public void myConvert(Object binding, MyBaseViewHolder holder, Object itemData) {
            bind((ItemSearchHotBinding) binding, (String) itemData);
        }
    }

    /**
     * Contract for the tab fragments: setKeyword is called before autoRefresh in performSearch,
     * and reset is called whenever search mode is left.
     */
    public static abstract class SearchBaseFragment<T> extends BaseFragment<T> {
        public abstract void reset();

        public abstract void setKeyword(String keyword);
    }

    public static void startWithTypeZero(Context context){
        // The context must be an Activity, or this cast throws ClassCastException; extra "type" 0
        // selects video search.
        Activity activity=(Activity)context;
        Intent intent=new Intent(activity,activityClass)
                .putExtra("type",0);
        activity.startActivity(intent);
    }

    public static void startWithTypeOne(Context context){
        // Same as startWithTypeZero but with "type" 1, which selects emoji-pack search and the
        // emoji hot list.
        Activity activity=(Activity)context;
        Intent intent=new Intent(activity,activityClass)
                .putExtra("type",1);
        activity.startActivity(intent);
    }
}
