package com.example.gameframetool.tool;

import android.app.Activity;

import androidx.viewpager2.widget.ViewPager2;

import com.example.gameframetool.base.BaseAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * SmartRefreshTool for a vertical ViewPager2 of full-screen items instead of a list.
 */
public class SmartRefreshTool2 {
    public Activity activity;
    public RefreshLayout refreshLayout;
    public ViewPager2 viewPager;
    public BaseAdapter adapter;
    public MyOnLoadMoreListener listener;

    /**
     * true: setup loads page 1; false keeps the items the adapter was given.
     */
    public boolean shouldAutoLoad() {
        return false;
    }

    public void setup(Activity activity, SmartRefreshLayout layout, BaseAdapter adapter, MyOnLoadMoreListener listener) {
        this.activity = activity;
        this.refreshLayout = layout;
        this.adapter = adapter;
        this.listener = listener;
        viewPager = new ViewPager2(activity);
        viewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewPager.setAdapter(adapter);
        layout.setRefreshContent(viewPager);
        // the pager keeps its place when a refresh or a next page comes in
        layout.setEnableScrollContentWhenRefreshed(false);
        layout.setEnableScrollContentWhenLoaded(false);
        listener.bind(layout, adapter);
        if (shouldAutoLoad()) listener.load(true);
    }

    public abstract static class MyOnLoadMoreListener extends SmartRefreshTool.MyOnLoadMoreListener {
    }
}
