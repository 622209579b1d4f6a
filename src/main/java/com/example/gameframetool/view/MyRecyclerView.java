/*
 * A RecyclerView with two generic getters that cast the current adapter to whatever type the
 * caller expects.
 */
package com.example.gameframetool.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gameframetool.base.BaseAdapter;
import com.example.gameframetool.base.MyBaseAdapter;

public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast is unchecked, so a mismatch appears as a ClassCastException where the result is
     * assigned. With no adapter set, it returns null.
     */
    public <T extends MyBaseAdapter> T myGetAdapter() {
        return (T) getAdapter();
    }

    public <T extends BaseAdapter> T myGetBaseAdapter() {
        return (T) getAdapter();
    }
}
