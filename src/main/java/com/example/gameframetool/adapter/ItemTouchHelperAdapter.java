package com.example.gameframetool.adapter;

/**
 * Declares no methods, so any class can implement it without added code.
 */
public interface ItemTouchHelperAdapter {


}
