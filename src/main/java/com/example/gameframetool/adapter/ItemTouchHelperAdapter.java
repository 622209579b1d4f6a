package com.example.gameframetool.adapter;

/**
 * What a drag-to-sort list does when an item is moved or swiped away.
 */
public interface ItemTouchHelperAdapter {

    void onItemMove(int fromPosition, int toPosition);

    void onItemDissmiss(int position);
}
