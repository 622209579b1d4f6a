/*
 * Binds a layout whose root is a NestedScrollView and which exposes no child views. bind only
 * checks and casts the root.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

public final class ContentScrollingBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    public ContentScrollingBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentScrollingBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.content_scrolling, null, false));
    }

    @NonNull
    public static ContentScrollingBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, this explicit check is what keeps a null root out of the
        // binding; without it, the cast would accept null and getRoot would return null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the root to be a NestedScrollView, or it throws ClassCastException.
        return new ContentScrollingBinding((NestedScrollView) rootView);
    }
}
