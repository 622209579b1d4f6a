package com.example.gameframetool.tool;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gameframetool.base.BaseAdapter;
import com.example.gameframetool.base.MyBaseAdapter;
import com.example.gameframetool.view.MyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * Pages a list inside a SmartRefreshLayout: it puts a MyRecyclerView in the layout, a pull loads
 * page 1 again and a push loads the next page. The listener's load sends the request and hands
 * the answer to handleData.
 */
public class SmartRefreshTool {
    public Activity activity;
    public SmartRefreshLayout refreshLayout;
    public MyRecyclerView recyclerView;
    public MyOnLoadMoreListener listener;

    /**
     * true: setup starts with a pull-to-refresh, which loads page 1.
     */
    public boolean autoRefresh() {
        return true;
    }

    /**
     * true: the owner starts the loading (loadFirstPage, e.g. once a search has its keyword),
     * setup loads nothing.
     */
    public boolean shouldAutoLoad() {
        return false;
    }

    public void setupLinear(Activity activity, SmartRefreshLayout layout, BaseAdapter adapter, MyOnLoadMoreListener listener) {
        setup(activity, layout, adapter, new LinearLayoutManager(activity), listener);
    }

    public void setupGrid(Activity activity, SmartRefreshLayout layout, BaseAdapter adapter, int spanCount, MyOnLoadMoreListener listener) {
        setup(activity, layout, adapter, new GridLayoutManager(activity, spanCount), listener);
    }

    public void setup(Activity activity, SmartRefreshLayout layout, BaseAdapter adapter, int spanCount, MyOnLoadMoreListener listener) {
        setupGrid(activity, layout, adapter, spanCount, listener);
    }

    public void setup(Activity activity, SmartRefreshLayout layout, BaseAdapter adapter, RecyclerView.LayoutManager layoutManager, MyOnLoadMoreListener listener) {
        this.activity = activity;
        this.refreshLayout = layout;
        this.listener = listener;
        recyclerView = new MyRecyclerView(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        layout.setRefreshContent(recyclerView);
        listener.bind(layout, adapter);
        if (!shouldAutoLoad() && autoRefresh()) {
            // A layout off screen drops its refresh, so a page built off screen, or whose first
            // refresh was dropped, starts it once it is shown.
            layout.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    if (listener.page == 0) layout.autoRefresh();
                    else view.removeOnAttachStateChangeListener(this);
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                }
            });
            if (layout.isAttachedToWindow()) layout.autoRefresh();
        }
    }

    /**
     * Loads page 1 again, e.g. for a new keyword. Before setup there is nothing to load.
     */
    public void loadFirstPage() {
        if (listener != null) listener.load(true);
    }

    /**
     * page is the last page that came back; nextPage moves it before a request.
     */
    public abstract static class MyOnLoadMoreListener {
        public int page;
        private int pageBeforeRefresh;
        public RefreshLayout refreshLayout;
        public BaseAdapter adapter;

        public abstract void load(boolean refresh);

        public void bind(RefreshLayout refreshLayout, BaseAdapter adapter) {
            this.refreshLayout = refreshLayout;
            this.adapter = adapter;
            refreshLayout.setOnRefreshListener(layout -> load(true));
            refreshLayout.setOnLoadMoreListener(layout -> load(false));
        }

        public int nextPage(boolean refresh) {
            if (refresh) pageBeforeRefresh = page;
            page = refresh ? 1 : page + 1;
            return page;
        }

        /**
         * A refresh replaces the items, a next page adds them; an empty page ends the list. A
         * failed next page is asked for again by the next push.
         */
        public void handleData(List data, boolean refresh, boolean success) {
            if (!success) page = refresh ? pageBeforeRefresh : page - 1;
            boolean end = success && (data == null || data.isEmpty());
            if (success) {
                if (refresh) adapter.setList(data);
                else if (data != null) adapter.addData(data);
                adapter.end = end;
                // a list's footer shows what it has once the end is reached
                if (end && adapter instanceof MyBaseAdapter && ((MyBaseAdapter) adapter).isFooterView())
                    adapter.notifyItemChanged(adapter.getItemCount() - 1);
            }
            if (refresh) {
                refreshLayout.finishRefresh(success);
                refreshLayout.setNoMoreData(end);
            } else if (end) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(success);
            }
        }
    }
}
