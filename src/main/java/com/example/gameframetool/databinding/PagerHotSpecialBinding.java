/*
 * Binds the pager_hot_special layout, a LinearLayout root holding a SmartRefreshLayout that is
 * exposed as refreshLayout. inflate builds the tree with no parent; bind looks up the refresh
 * layout by ID and throws, naming it, if it is absent.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class PagerHotSpecialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found anywhere under the root by R.id.refreshLayout, not necessarily as a direct child.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public PagerHotSpecialBinding(@NonNull LinearLayout rootView,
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
  public static PagerHotSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.pager_hot_special, null, false));
  }

  @NonNull
  public static PagerHotSpecialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the lookup succeeds, so a missing
      // refreshLayout is reported before a wrong root type.
      return new PagerHotSpecialBinding((LinearLayout) rootView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
