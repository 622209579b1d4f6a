/*
 * Base for layered screens: a tap on the pages view or the back icon closes the screen without an
 * exit animation, and swipe-back is off.
 */
package com.example.gameframetool.base;

import android.view.View;

import com.example.gameframetool.R;

/**
 * 带pages阴影的activity
 */
public abstract class BaseLayerActivity<T> extends BaseActivity<T> {

    public View pages, layer_line;


    @Override
    public void initPublicView() {
        // Replaces the base version, so no title is set.
        layer_line = findViewByIds(R.id.layer_line);
        pages = findViewByIds(R.id.pages);
        if (pages != null) {
            pages.setOnClickListener(view -> {
                finish();
            });
        }
        if (layer_line != null) {
            // The empty listener makes layer_line clickable, so it consumes its own taps.
            layer_line.setOnClickListener(view -> {

            });
        }
        View back = rootview.findViewById(R.id.iv_back);
        if (back != null) {
            back.setOnClickListener(view -> finish());
        }
    }


    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish to drop the exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean isSwipeBack() {
        return false;
    }

    @Override
    public BaseLayerActivity getContext() {
        return this;
    }
}
