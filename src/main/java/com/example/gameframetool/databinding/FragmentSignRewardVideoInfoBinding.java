/*
 * Holds typed references to the fragment_sign_reward_video_info layout: a LinearLayout root and
 * the SmartRefreshLayout inside it. Callers can use inflate, which passes a fresh tree to bind, or
 * call bind on a tree inflated elsewhere; either way getRoot returns that same tree.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSignRewardVideoInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentSignRewardVideoInfoBinding(@NonNull LinearLayout rootView,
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
  public static FragmentSignRewardVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_sign_reward_video_info, null, false));
  }

  @NonNull
  public static FragmentSignRewardVideoInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refreshLayout;
      // findViewById checks the root itself and its descendants; a match of another type throws
      // ClassCastException here rather than the missing-view error.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a LinearLayout is
      // reported as a ClassCastException, not as a missing view.
      return new FragmentSignRewardVideoInfoBinding((LinearLayout) rootView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
