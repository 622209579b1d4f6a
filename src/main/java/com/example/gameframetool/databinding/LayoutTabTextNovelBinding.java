/*
 * Wraps the layout_tab_text_novel layout, whose root element is itself a TextView, so bind has no
 * children to look up.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

public final class LayoutTabTextNovelBinding implements ViewBinding {

  @NonNull
  public final TextView rootView;

  public LayoutTabTextNovelBinding(@NonNull TextView rootView, @NonNull TextView rootTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTabTextNovelBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layout_tab_text_novel, null, false));
  }

  @NonNull
  public static LayoutTabTextNovelBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is rootView, before any
    // cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView rootView2 = (TextView) rootView;

    return new LayoutTabTextNovelBinding((TextView) rootView, rootView2);
  }
}
