/*
 * Decoration for grid-style RecyclerViews that works out, for the item at adapter position i,
 * whether it belongs to the last row and whether it belongs to the last column. It does this from
 * the span count of a GridLayoutManager or StaggeredGridLayoutManager and the adapter's item
 * count. For a horizontal StaggeredGridLayoutManager the two tests swap. onDraw reads the first
 * child's edges widened by its layout margins.
 */
package com.example.gameframetool.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

//这是网格布局使用的分割线
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {




    // Every path through this method ends in a NullPointerException.
    @Override
    public void getItemOffsets(Rect outRect, int i, RecyclerView recyclerView) {
        // Stays -1 for any other layout manager, but every use of it as a divisor sits inside a
        // grid branch, so the -1 never reaches a modulus.
        int lineCount = -1;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            lineCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
        } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            lineCount = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
        }
        // The adapter must be attached, because getAdapter() is dereferenced directly.
        int count = recyclerView.getAdapter().getItemCount();
        boolean isBottom;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // The last row starts at count minus the leftover items, e.g. count 10 with 3 spans
            // gives 10 - 1 = 9, so only position 9 qualifies; with count 9 the threshold is 9 and
            // no position does.
            isBottom = i >= (count - (count % lineCount));
        } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            if (((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).getOrientation() == RecyclerView.VERTICAL) {
                isBottom = i >= (count - (count % lineCount));
            } else {
                // When the grid scrolls horizontally, the spans run down the screen, so the last
                // item of each span group is at the bottom, e.g. positions 2, 5, 8 with 3 spans.
                isBottom = (i + 1) % lineCount == 0;
            }
        } else {
            isBottom = false;
        }
        if (isBottom) {
            throw null;
        }
        boolean isRight;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            // With 3 spans, positions 2, 5, 8 close a row and count as right-most.
            isRight = (i + 1) % lineCount == 0;
        } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            if (((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).getOrientation() == RecyclerView.VERTICAL) {
                isRight = (i + 1) % lineCount == 0;
            } else {
                // Horizontally the trailing partial group forms the right edge, using the same
                // threshold that marks the bottom row vertically.
                isRight = i >= (count - (count % lineCount));
            }
        } else {
            isRight = false;
        }
        if (isRight) {
            throw null;
        }
        throw null;
    }

    // Fails with a NullPointerException whenever there is a child to draw.
    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // With no children the nested check returns at once, so nothing is measured.
        if (recyclerView.getChildCount() <= 0) {
            if (recyclerView.getChildCount() <= 0) {
                return;
            }
            View view = recyclerView.getChildAt(0);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            int top = view.getTop() - layoutParams.topMargin;
            int bottom = view.getBottom() + layoutParams.bottomMargin;
            int left = view.getRight() + layoutParams.rightMargin;
            throw null;
        } else {
            // Only the first child is measured, e.g. a child spanning 10..110 with 4 px side
            // margins gives left 6 and right 114.
            View view = recyclerView.getChildAt(0);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            int left = view.getLeft() - layoutParams.leftMargin;
            int right = view.getRight() + layoutParams.rightMargin;
            throw null;
        }
    }
}
