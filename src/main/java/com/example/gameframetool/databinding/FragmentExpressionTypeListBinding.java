/*
 * Binds fragment_expression_type_list: a LinearLayout root with one SmartRefreshLayout child under
 * R.id.refreshLayout. inflate builds the tree without a parent and passes it to bind, which
 * requires that child and then casts the root.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentExpressionTypeListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentExpressionTypeListBinding(@NonNull LinearLayout rootView,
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
  public static FragmentExpressionTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_expression_type_list, null, false));
  }

  @NonNull
  public static FragmentExpressionTypeListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      // The assignment casts the result to SmartRefreshLayout, so a view of another type under
      // this id throws ClassCastException rather than reaching the missing-view path.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentExpressionTypeListBinding((LinearLayout) rootView, refreshLayout);
    }
    // Only reached when the lookup found nothing; the message carries the full resource name of
    // refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
