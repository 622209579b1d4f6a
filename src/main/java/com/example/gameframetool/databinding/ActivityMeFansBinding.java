/*
 * Binds the activity_me_fans layout, whose only named child is a SmartRefreshLayout. bind checks
 * that one id and throws with its resource name if it is missing.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMeFansBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityMeFansBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    // The refresh container is the only child held, so list or content views inside it must be
    // reached through refreshLayout or getRoot().
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeFansBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_me_fans, null, false));
  }

  @NonNull
  public static ActivityMeFansBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A single lookup means a missing-id error from this method can only name refreshLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type throws
      // ClassCastException here.
      return new ActivityMeFansBinding((LinearLayout) rootView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
