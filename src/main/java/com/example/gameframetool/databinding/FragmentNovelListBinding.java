/*
 * Binds the fragment_novel_list layout: a LinearLayout root that must contain a SmartRefreshLayout
 * with ID refreshLayout. inflate creates the tree with no parent and calls bind. bind returns the
 * binding if the view exists and otherwise throws, naming the ID.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentNovelListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentNovelListBinding(@NonNull LinearLayout rootView,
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
  public static FragmentNovelListBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent returns a detached tree; getRoot() must be attached by the caller.
    return bind(inflater.inflate(R.layout.fragment_novel_list, null, false));
  }

  @NonNull
  public static FragmentNovelListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The search covers rootView's entire subtree, so nesting depth does not matter.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Unlike the FrameLayout-rooted refresh layouts, this cast expects a LinearLayout root; any
      // other type throws a ClassCastException.
      return new FragmentNovelListBinding((LinearLayout) rootView, refreshLayout);
    }
    // Only one lookup exists, so a failure always reports a name ending in :id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
