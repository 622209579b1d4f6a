/*
 * Holder type that the adapters here create; it only passes the item view to BaseViewHolder.
 */
package com.example.gameframetool.base;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class MyBaseViewHolder extends BaseViewHolder {
    public MyBaseViewHolder(@NotNull View view) {
        super(view);
    }
}
