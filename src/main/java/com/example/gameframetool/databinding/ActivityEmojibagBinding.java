/*
 * Binds the activity_emojibag layout. bind requires both iv_back and refreshLayout to be present,
 * checked in that order, and the returned binding holds the LinearLayout root and refreshLayout. A
 * missing view raises a NullPointerException naming its id.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityEmojibagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityEmojibagBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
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
  public static ActivityEmojibagBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent and bound immediately.
    return bind(inflater.inflate(R.layout.activity_emojibag, null, false));
  }

  @NonNull
  public static ActivityEmojibagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityEmojibagBinding((LinearLayout) rootView, ivBack, refreshLayout);
    }
    // id is whichever of the two ids was assigned last before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
