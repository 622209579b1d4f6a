/*
 * Wraps the view tree of the activity_more_exprssion_package layout. inflate builds the tree
 * without a parent and hands it to bind, which requires a refreshLayout view before wrapping the
 * root LinearLayout that getRoot returns.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMoreExprssionPackageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityMoreExprssionPackageBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreExprssionPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree stays detached, so the caller must
    // attach getRoot() itself.
    return bind(inflater.inflate(R.layout.activity_more_exprssion_package, null, false));
  }

  @NonNull
  public static ActivityMoreExprssionPackageBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // Breaking out skips the return, so id still holds R.id.refreshLayout when the exception
    // message is built.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityMoreExprssionPackageBinding((LinearLayout) rootView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
