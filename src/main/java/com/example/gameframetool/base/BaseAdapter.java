package com.example.gameframetool.base;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * The app's list adapter base on BRVAH, with MyBaseViewHolder as the holder. end is set by
 * SmartRefreshTool once a page comes back empty.
 */
public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, MyBaseViewHolder> {

    public boolean end;

    public BaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public boolean isEnd() {
        return end;
    }
}
