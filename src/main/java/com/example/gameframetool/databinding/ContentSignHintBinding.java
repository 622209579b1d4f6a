/*
 * Binds a layout whose root is a ConstraintLayout and which exposes no child views. inflate builds
 * it detached, and bind validates and casts the root.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

public final class ContentSignHintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ContentSignHintBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentSignHintBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.content_sign_hint, null, false));
    }

    @NonNull
    public static ContentSignHintBinding bind(@NonNull View rootView) {
        // A null cast succeeds silently, so this check is the only thing that stops a binding from
        // holding a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root type other than ConstraintLayout fails here with ClassCastException.
        return new ContentSignHintBinding((ConstraintLayout) rootView);
    }
}
