/*
 * A blank view whose height is the status-bar height stored in App.statusBarHeight and whose width
 * is the size offered by the parent.
 */
package com.example.gameframetool.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.example.gameframetool.App;
import com.example.gameframetool.tool.DpTool;

public class MyStatusHeightView extends View {
    public MyStatusHeightView(Context context) {
        super(context);
    }

    public MyStatusHeightView(Context context, AttributeSet attrs) {
        // The attributes are not forwarded, so XML styling is not applied to this view.
        super(context, null);
    }

    public MyStatusHeightView(Context context, AttributeSet attrs, int defStyle) {
        super(context, null, 0);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // 状态栏高度未取到时使用默认值
        if (App.statusBarHeight==0)
            App.statusBarHeight = DpTool.getInstance().dpToPx(25);
        // If no height was stored, 25dp is written back to App.statusBarHeight, so later measures
        // reuse it.
        setMeasuredDimension(width, (int) App.statusBarHeight);
    }
}
