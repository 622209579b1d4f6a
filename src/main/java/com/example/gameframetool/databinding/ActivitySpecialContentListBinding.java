/*
 * Binds activity_special_content_list, whose LinearLayout root must contain a SmartRefreshLayout
 * under R.id.refreshLayout. bind does that one lookup and either builds the binding or throws a
 * NullPointerException carrying the id's resource name.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySpecialContentListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivitySpecialContentListBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySpecialContentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller must attach getRoot().
    return bind(inflater.inflate(R.layout.activity_special_content_list, null, false));
  }

  @NonNull
  public static ActivitySpecialContentListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // With a single lookup, a break always means R.id.refreshLayout was not found.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivitySpecialContentListBinding((LinearLayout) rootView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
