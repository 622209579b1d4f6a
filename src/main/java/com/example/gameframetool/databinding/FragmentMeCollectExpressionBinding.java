/*
 * Binds the fragment_me_collect_expression layout: a FrameLayout root that must hold a
 * SmartRefreshLayout with ID refreshLayout. inflate builds the tree with no parent and delegates
 * to bind. bind either returns a binding with both views or throws with the missing ID's resource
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

public final class FragmentMeCollectExpressionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentMeCollectExpressionBinding(@NonNull FrameLayout rootView,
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
  public static FragmentMeCollectExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached from any parent, so the caller is responsible for adding getRoot() to a
    // container.
    return bind(inflater.inflate(R.layout.fragment_me_collect_expression, null, false));
  }

  @NonNull
  public static FragmentMeCollectExpressionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The lookup covers the whole subtree under rootView, not just its direct children.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new FragmentMeCollectExpressionBinding((FrameLayout) rootView, refreshLayout);
    }
    // The single possible failure resolves to a name ending in :id/refreshLayout, which is
    // appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
