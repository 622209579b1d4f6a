/*
 * Runs a keyword search for emoji packs, with search history and a hot-terms list. showResults
 * switches between two panels: the recommend panel with history and hot terms, and the refresh
 * layout with paged results from searchByKeyword. performSearch stores the keyword in a field that
 * the load listener reads for every page, then asks refreshTool for the first page. Searches
 * submitted from the box or from history are added to history in LocalDb. Hot-term taps are not.
 * Tapping a result row or one of its images opens ExpressionInfoActivity through the login check
 * dialog.
 */
package com.example.gameframetool;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gameframetool.api.Api;
import com.example.gameframetool.api.UrlCenter;
import com.example.gameframetool.api.callback.JsonCallback;
import com.example.gameframetool.base.BaseActivity;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.base.MyBaseViewHolder;
import com.example.gameframetool.databinding.ActivitySearchExpressionBinding;
import com.example.gameframetool.databinding.ItemExpressionInfoImageBinding;
import com.example.gameframetool.databinding.ItemSearchExpressionBinding;
import com.example.gameframetool.databinding.ItemSearchHistoryBinding;
import com.example.gameframetool.databinding.ItemSearchHotBinding;
import com.example.gameframetool.db.LocalDb;
import com.example.gameframetool.entity.EmojiIndexEntity;
import com.example.gameframetool.entity.HttpEntity;
import com.example.gameframetool.tool.MyAlertDialog;
import com.example.gameframetool.tool.MyGlide;
import com.example.gameframetool.tool.MyInputMethodManager;
import com.example.gameframetool.tool.MyMap;
import com.example.gameframetool.tool.SmartRefreshTool;
import com.example.gameframetool.tool.ToastTool;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchExpressionActivity extends BaseActivity<ActivitySearchExpressionBinding> {


    @Override
    public void initData() {
        // Draws saved history first. refreshTool is then set up with an empty AdapterResult, and
        // no results are requested until a search is made.
        refreshHistory();
        refreshTool.setupLinear(getContext(), mBinding.refreshLayout, new AdapterResult(),
                new SmartRefreshTool.MyOnLoadMoreListener() {
                    @Override
                    public void load(boolean b) {
                        // keyword is read when each page loads, so every page uses the latest
                        // search. b is passed unchanged to both nextPage and handleData.
                        Api.getInstance().searchByKeyword(keyword, nextPage(b),
                                new JsonCallback<HttpEntity<ArrayList<EmojiIndexEntity.List1Bean>>>() {
                                    @Override
                                    public void myOnSuccess(Response<HttpEntity<ArrayList<EmojiIndexEntity.List1Bean>>> response) {
                                        if (isErr(response.body(), SearchExpressionActivity.this.getContext()))
                                            return;
                                        // The data and b are handed to the refresh tool with true
                                        // to mark success.
                                        handleData(response.body().getData(), b, true);
                                    }

                                    @Override
                                    public void onError(Response<HttpEntity<ArrayList<EmojiIndexEntity.List1Bean>>> response) {
                                        super.onError(response);
                                        // On failure, null data and false are passed with the same
                                        // b, so the refresh tool is told that this page failed.
                                        handleData(null, b, false);
                                    }
                                });
                    }
                });
        //热搜
        Api.getInstance().postRequest(UrlCenter.getInstance().emojiHotListPath, new MyMap(), new JsonCallback<HttpEntity<List<String>>>() {
            @Override
            public void myOnSuccess(Response<HttpEntity<List<String>>> response) {
                if (isErr(response.body(), SearchExpressionActivity.this.getContext()))
                    return;
                mBinding.hot.setVisibility(View.VISIBLE);
                mBinding.hotList.setAdapter(new AdapterHot(response.body().getData()));
            }
        });
    }

    /**
     * Auto refresh is off, so nothing is requested until performSearch calls loadFirstPage with
     * a keyword already set.
     */
    public SmartRefreshTool refreshTool = new SmartRefreshTool() {
        @Override
        public boolean autoRefresh() {
            return false;
        }
    };

    public class AdapterResult extends MyBaseAdapter {
        public AdapterResult() {
            super(R.layout.item_search_expression, null);
        }

        @Override
        public void myConvert(Object baseViewHolder, @NotNull MyBaseViewHolder myBaseViewHolder, Object o) {
            bindResult((ItemSearchExpressionBinding) baseViewHolder, (EmojiIndexEntity.List1Bean) o);
        }

        public void bindResult(ItemSearchExpressionBinding holder, EmojiIndexEntity.List1Bean bean) {
            holder.titleText.setText(bean.getTitle());
            // Each bind builds a new 3-column grid and adapter for that pack's pictures.
            holder.listView.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));
            // The pack bean goes with the images so that tapping an image opens the same pack as
            // tapping the row.
            holder.listView.setAdapter(new AdapterResultImage(bean.getPic(), bean));
            // checkLogin receives a click listener, and that listener calls
            // ExpressionInfoActivity.l with this pack.
            holder.rootView.setOnClickListener(v -> MyAlertDialog.getInstance().checkLogin(getContext()
                    , (dialog, which) -> ExpressionInfoActivity.l(getContext(), bean)));
        }
    }

    public class AdapterResultImage extends MyBaseAdapter {
        public EmojiIndexEntity.List1Bean bean;

        public AdapterResultImage(List data, EmojiIndexEntity.List1Bean bean) {
            super(R.layout.item_expression_info_image, data);
            this.bean = bean;
        }

        @Override
        public void myConvert(Object baseViewHolder, @NotNull MyBaseViewHolder myBaseViewHolder, Object o) {
            bindImage((ItemExpressionInfoImageBinding) baseViewHolder, (String) o);
        }

        public void bindImage(ItemExpressionInfoImageBinding holder, String url) {
            MyGlide.getInstance().loadImage(holder.image, url);
            holder.rootView.setOnClickListener(v ->MyAlertDialog.getInstance().checkLogin(getContext()
                    , (dialog, which) -> ExpressionInfoActivity.l(getContext(), bean)));
        }

        @Override
        public int getMaxCount() {
            return 3;
        }
    }

    @Override
    public void initView() {
        // Stays hidden until the hot-terms request in initData succeeds.
        mBinding.hot.setVisibility(View.GONE);
        mBinding.hotList.setLayoutManager(new FlexboxLayoutManager(getContext()));
        //清空历史记录
        mBinding.dels.setOnClickListener(this::clearHistory);
        //搜索历史匹配
        mBinding.historyList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        mBinding.search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String a = mBinding.search.getText().toString().trim();
                // Only Enter key events are handled. When event is null, as it is for
                // soft-keyboard action buttons, the method returns false and default handling
                // applies.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // The matching key-up is also consumed, so one press of Enter submits only
                    // once.
                    if (event.getAction() != KeyEvent.ACTION_DOWN)
                        return true;
                    // The text was trimmed, so input made only of spaces counts as empty and is
                    // rejected.
                    if (a.length() == 0) {
                        ToastTool.show(getContext(), "关键词不能为空！");
                        return true;
                    }
                    submitSearch(a);
                    return true;
                }
                return false;
            }
        });

        mBinding.search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible whenever the box has any text.
                if (s.length() != 0)
                    mBinding.searchX.setVisibility(View.VISIBLE);
                else
                    mBinding.searchX.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.searchX.setOnClickListener(v -> {
            // Returns to the recommend panel, and showResults(false) also clears the results that
            // were loaded.
            showResults(false);
            mBinding.search.setText("");
        });

        // The screen starts on the recommend panel with the results hidden.
        showResults(false);
        mBinding.ivBack.setOnClickListener(v -> {
            // Back closes the screen only from the recommend panel. From the results it first
            // returns to the recommend panel.
            if (mBinding.refreshLayout.getVisibility() == View.GONE)
                finish();
            else
                showResults(false);
        });
    }

    public void clearHistory(View v) {
        LocalDb db = LocalDb.getInstance();
        try {
            // Saves null under historyKey. A failure is only logged, and refreshHistory then
            // redraws from whatever getHistory returns.
            db.saveObject(null, db.historyKey);
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshHistory();
    }

    /**
     * Read by the load listener for every page. It is set only by performSearch.
     */
    public String keyword;

    public void submitSearch(String keyword) {
        performSearch(keyword, true);
    }

    public void performSearch(String keyword, boolean saveHistory) {
        // Save search history when performing a search
        if (saveHistory) {
            // Submissions from the box and from history taps are saved here, and the history panel
            // is redrawn at once.
            LocalDb.getInstance().addHistory(keyword);
            refreshHistory();
        }
        
        mBinding.search.setText(keyword);
        // Puts the cursor after the text, for example at position 4 for a four-character keyword.
        mBinding.search.setSelection(keyword.length());
        // keyword must be set before loadFirstPage, because the load listener reads this field
        // for every page.
        this.keyword = keyword;
        // The keyboard is hidden and the results panel shown before the first page is requested.
        showResults(true);
        refreshTool.loadFirstPage();
    }

    public void showResults(boolean isTrue) {
        if (isTrue) {
            MyInputMethodManager.hideKeyboard(getContext());
            mBinding.refreshLayout.setVisibility(View.VISIBLE);
            mBinding.recommend.setVisibility(View.GONE);
        } else {
            mBinding.recommend.setVisibility(View.VISIBLE);
            mBinding.refreshLayout.setVisibility(View.GONE);
            // Guards calls made before refreshTool has a RecyclerView. Otherwise the old results
            // are cleared in place and the adapter is notified, so they do not show on the next
            // search.
            if (refreshTool.recyclerView != null) {
                refreshTool.recyclerView.myGetAdapter().getData().clear();
                refreshTool.recyclerView.myGetAdapter().notifyDataSetChanged();
            }
            // Emptying the box also hides the clear button through the TextWatcher.
            mBinding.search.setText("");
        }
    }


    public void refreshHistory() {
        ArrayList<String> a = LocalDb.getInstance().getHistory();
        // With no history the section is hidden. Otherwise a new adapter is built on every
        // refresh.
        if (a.size() == 0)
            mBinding.history.setVisibility(View.GONE);
        else {
            mBinding.history.setVisibility(View.VISIBLE);
            mBinding.historyList.setAdapter(new AdapterHistory(a));
        }
    }

    public class AdapterHistory extends MyBaseAdapter {
        public AdapterHistory(@Nullable List data) {
            super(R.layout.item_search_history, data);
        }

        @Override
        public void myConvert(Object baseViewHolder, MyBaseViewHolder myBaseViewHolder, Object o) {
            bindHistory((ItemSearchHistoryBinding) baseViewHolder, (String) o);
        }

        public void bindHistory(ItemSearchHistoryBinding baseViewHolder, String o) {
            baseViewHolder.contentText.setText(o);
            baseViewHolder.deleteIcon.setOnClickListener(v -> {
                // Removes this entry, then rebuilds the whole history list, which hides the
                // section if it is now empty.
                LocalDb.getInstance().removeHistory(o);
                refreshHistory();
            });
            // Tapping an entry runs submitSearch, which also adds it to history again.
            baseViewHolder.rootView.setOnClickListener(v -> submitSearch(o));
        }
    }

    public class AdapterHot extends MyBaseAdapter {
        public AdapterHot(@Nullable List data) {
            super(R.layout.item_search_hot, data);
        }

        @Override
        public void myConvert(Object baseViewHolder, MyBaseViewHolder myBaseViewHolder, Object o) {
            bindHot((ItemSearchHotBinding) baseViewHolder, (String) o);
        }

        public void bindHot(ItemSearchHotBinding baseViewHolder, String o) {
            baseViewHolder.titleText.setText(o);
            // saveHistory is false here, so hot terms are searched without being recorded in
            // history.
            baseViewHolder.titleText.setOnClickListener(v -> performSearch(o,false));
        }
    }
}
