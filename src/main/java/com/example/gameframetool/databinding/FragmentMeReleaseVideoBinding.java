/*
 * Binds the fragment_me_release_video layout: a FrameLayout root that must contain a
 * SmartRefreshLayout with ID refreshLayout. inflate builds the tree with no parent and hands it to
 * bind. bind returns the binding when the view is present and throws with the resolved ID name
 * when it is not.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMeReleaseVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentMeReleaseVideoBinding(@NonNull FrameLayout rootView,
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
  public static FragmentMeReleaseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is not attached to any parent here; attaching getRoot() is left to the caller.
    return bind(inflater.inflate(R.layout.fragment_me_release_video, null, false));
  }

  @NonNull
  public static FragmentMeReleaseVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // findViewById checks rootView itself and every descendant for this ID.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root type is fixed by this cast: a layout whose top element is not a FrameLayout
      // throws a ClassCastException.
      return new FragmentMeReleaseVideoBinding((FrameLayout) rootView, refreshLayout);
    }
    // With a single lookup, id is always R.id.refreshLayout here, so the message ends in
    // :id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
