/*
 * Binds the fragment_make_expression_category layout, whose FrameLayout root must contain a
 * SmartRefreshLayout with ID refreshLayout. inflate builds the tree without a parent and calls
 * bind. bind performs that single lookup and returns the binding when it succeeds; otherwise it
 * throws, naming the missing ID.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMakeExpressionCategoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentMakeExpressionCategoryBinding(@NonNull FrameLayout rootView,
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
  public static FragmentMakeExpressionCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached from any parent; the caller is responsible for attaching getRoot().
    return bind(inflater.inflate(R.layout.fragment_make_expression_category, null, false));
  }

  @NonNull
  public static FragmentMakeExpressionCategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a layout with a different root type fails with a
      // ClassCastException.
      return new FragmentMakeExpressionCategoryBinding((FrameLayout) rootView, refreshLayout);
    }
    // With only one lookup, id can only be R.id.refreshLayout at this point, giving a name ending
    // in :id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
