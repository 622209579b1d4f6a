/*
 * Holds typed references to the fragment_user_release_video layout: the FrameLayout root and its
 * SmartRefreshLayout. Views are looked up only in bind; inflate just supplies bind with a tree
 * that has no parent.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentUserReleaseVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentUserReleaseVideoBinding(@NonNull FrameLayout rootView,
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
  public static FragmentUserReleaseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_user_release_video, null, false));
  }

  @NonNull
  public static FragmentUserReleaseVideoBinding bind(@NonNull View rootView) {
    // The labeled block lets the single failed lookup jump past the return, while id keeps the ID
    // that was missing.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentUserReleaseVideoBinding((FrameLayout) rootView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // binding whose refreshLayout is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
