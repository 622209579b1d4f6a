/*
 * Binds the list_bottom_novel layout, whose LinearLayout root is what getRoot returns. inflate
 * creates the tree with no parent, and bind then verifies that six child views exist before it
 * builds the binding. Only the root is held in a field, so callers reach the children through
 * getRoot().
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

public final class ListBottomNovelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ListBottomNovelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull TextView copy, @NonNull ImageView thumb, @NonNull TextView wechatName,
      @NonNull TextView wxhId, @NonNull FrameLayout wxidBg) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBottomNovelBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.list_bottom_novel, null, false));
  }

  /**
   * Checks bottom, copy, thumb, wechat_name, wxh_id and wxid_bg in that order. Each lookup
   * searches the root and all its descendants, so a view with the ID anywhere in the tree
   * satisfies the check, and the first absent ID is the one reported.
   */
  @NonNull
  public static ListBottomNovelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.wechat_name;
      TextView wechatName = rootView.findViewById(id);
      if (wechatName == null) {
        break missingId;
      }

      id = R.id.wxh_id;
      TextView wxhId = rootView.findViewById(id);
      if (wxhId == null) {
        break missingId;
      }

      id = R.id.wxid_bg;
      FrameLayout wxidBg = rootView.findViewById(id);
      if (wxidBg == null) {
        break missingId;
      }

      return new ListBottomNovelBinding((LinearLayout) rootView, bottom, copy, thumb, wechatName,
          wxhId, wxidBg);
    }
    // For example, if every view through wechat_name is found but wxh_id is not, id still equals
    // R.id.wxh_id here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
