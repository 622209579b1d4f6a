/*
 * Wraps the data_list layout, whose root must itself be a SmartRefreshLayout, and gives callers
 * typed access to that root. inflate builds the view tree and hands it to bind, which checks the
 * root and casts it.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DataListBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  public DataListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DataListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.data_list, null, false));
  }

  @NonNull
  public static DataListBinding bind(@NonNull View rootView) {
    // A null root is rejected by name before the cast below could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    return new DataListBinding((SmartRefreshLayout) rootView, refreshLayout);
  }
}
