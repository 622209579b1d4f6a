/*
 * Binds the activity_me_follow layout, exposing its root and one SmartRefreshLayout. bind resolves
 * that single id and either returns the binding or throws naming it.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMeFollowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityMeFollowBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    // refreshLayout is the only stored child, so other views inside the layout must be found
    // through it or through getRoot().
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_me_follow, null, false));
  }

  @NonNull
  public static ActivityMeFollowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A single lookup means a missing-id error here always names refreshLayout.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class throws ClassCastException at this
      // cast.
      return new ActivityMeFollowBinding((LinearLayout) rootView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
