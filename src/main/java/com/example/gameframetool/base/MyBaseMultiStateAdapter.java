/*
 * Adapter over Object items with several row layouts: the subclass maps each item to a view type,
 * and that type indexes rLayout to choose the layout to inflate.
 */
package com.example.gameframetool.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 多状态转换
 */
public abstract class MyBaseMultiStateAdapter extends BaseAdapter<Object> {


    public Context context;
    public int[] rLayout;

    public MyBaseMultiStateAdapter(Context context, int... rLayout) {
        this(context, new ArrayList<>(), rLayout);
    }

    public MyBaseMultiStateAdapter(Context context, List datas, @LayoutRes int... rLayout) {
        // Layout id 0 goes to the base, because the layout is chosen per view type.
        super(0, datas);
        this.context = context;
        this.rLayout = rLayout;
    }


    /**
     * Must return an index into rLayout; for rLayout {A, B}, type 1 inflates B.
     */
    public abstract int getItemViewType(Object data, int pos);

    @Override
    public int getDefItemViewType(int position) {
        return getItemViewType(getData().get(position), position);
    }

    @NonNull
    @Override
    public MyBaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        try {
            // An out-of-range type or a context that is not an Activity throws here, and the base
            // holder is used instead.
            View view = ((Activity) getContext()).getLayoutInflater().inflate(rLayout[viewType], parent, false);
            return new MyBaseViewHolder(view);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return super.onCreateViewHolder(parent, viewType);
    }

}
