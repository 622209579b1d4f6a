/*
 * Binds the fragment_me_collect_emojibag layout, a FrameLayout root that must contain a
 * SmartRefreshLayout with ID refreshLayout. inflate creates the tree without a parent and calls
 * bind. bind returns the binding when the lookup succeeds and throws, naming the ID, when it does
 * not.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMeCollectEmojibagBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentMeCollectEmojibagBinding(@NonNull FrameLayout rootView,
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
  public static FragmentMeCollectEmojibagBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root detached; getRoot() has to be attached by the caller.
    return bind(inflater.inflate(R.layout.fragment_me_collect_emojibag, null, false));
  }

  @NonNull
  public static FragmentMeCollectEmojibagBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants, so refreshLayout may sit at any depth
      // below the FrameLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout; any other type throws a
      // ClassCastException here.
      return new FragmentMeCollectEmojibagBinding((FrameLayout) rootView, refreshLayout);
    }
    // Only one ID is checked, so this always resolves refreshLayout's name, ending in
    // :id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
