/*
 * Binds the fragment_me_like_video layout, a FrameLayout root containing a SmartRefreshLayout with
 * ID refreshLayout. inflate creates the tree without a parent and passes it to bind. bind returns
 * the binding once that view is found and otherwise throws, naming the ID.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMeLikeVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentMeLikeVideoBinding(@NonNull FrameLayout rootView,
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
  public static FragmentMeLikeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached tree; the caller must attach
    // getRoot().
    return bind(inflater.inflate(R.layout.fragment_me_like_video, null, false));
  }

  @NonNull
  public static FragmentMeLikeVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Searches rootView and all of its descendants for the ID.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Casting to FrameLayout means a layout with another root type fails with a
      // ClassCastException instead of binding.
      return new FragmentMeLikeVideoBinding((FrameLayout) rootView, refreshLayout);
    }
    // Only refreshLayout is checked, so the exception always names it, with a name ending in
    // :id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
