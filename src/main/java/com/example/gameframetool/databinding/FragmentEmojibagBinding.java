/*
 * Binds the fragment_emojibag layout: a LinearLayout root holding a SmartRefreshLayout under
 * R.id.refreshLayout. inflate builds the tree without a parent and passes it to bind, which finds
 * the child, casts the root and keeps both in final fields.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentEmojibagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentEmojibagBinding(@NonNull LinearLayout rootView,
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
  public static FragmentEmojibagBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned root is not added anywhere, so the
    // caller must attach getRoot() itself.
    return bind(inflater.inflate(R.layout.fragment_emojibag, null, false));
  }

  @NonNull
  public static FragmentEmojibagBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentEmojibagBinding((LinearLayout) rootView, refreshLayout);
    }
    // Reached only when the lookup returned null; the message carries the full resource name, for
    // example com.example.gameframetool:id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
