/*
 * Binds the activity_make_gif layout, which exposes no child views, so the binding only wraps its
 * root LinearLayout.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

public final class ActivityMakeGifBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityMakeGifBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakeGifBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_make_gif, null, false));
  }

  @NonNull
  public static ActivityMakeGifBinding bind(@NonNull View rootView) {
    // With no child lookups, this null test and the cast below are the only checks; the @NonNull
    // annotation alone does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
    return new ActivityMakeGifBinding((LinearLayout) rootView);
  }
}
