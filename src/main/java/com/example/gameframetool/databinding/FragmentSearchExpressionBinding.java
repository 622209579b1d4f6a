/*
 * Binds the fragment_search_expression layout, a FrameLayout root that must hold a
 * SmartRefreshLayout with ID refreshLayout. inflate builds the tree with no parent and passes it
 * to bind. bind returns a binding holding both views, or throws with the missing ID's resource
 * name.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSearchExpressionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentSearchExpressionBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached from any parent, so the caller has to attach getRoot() itself.
    return bind(inflater.inflate(R.layout.fragment_search_expression, null, false));
  }

  @NonNull
  public static FragmentSearchExpressionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Looks through rootView and all its descendants for this ID.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast fails with a ClassCastException.
      return new FragmentSearchExpressionBinding((FrameLayout) rootView, refreshLayout);
    }
    // The only ID that can fail is refreshLayout, so the message always ends in :id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
