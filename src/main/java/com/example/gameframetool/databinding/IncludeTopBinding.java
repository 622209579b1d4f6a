/*
 * Holds typed references to the include_top layout: its ConstraintLayout root and a TextView
 * exposed as rightText. bind casts the root, then checks iv_back, top_right_text and
 * tv_actvity_title in that order, and the first one absent is named in a NullPointerException.
 * inflate gives bind a tree with no parent.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

public final class IncludeTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView rightText;

  public IncludeTopBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView ivBack, @NonNull TextView topRightText,
      @NonNull TextView tvActvityTitle) {
    this.rootView = rootView;
    this.rightText = topRightText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null and attachToParent is false, the returned root is detached and
    // its layout_ attributes are not applied.
    return bind(inflater.inflate(R.layout.include_top, null, false));
  }

  @NonNull
  public static IncludeTopBinding bind(@NonNull View rootView) {
    // The cast comes before the lookups, so a root of the wrong type throws ClassCastException
    // before any ID is checked.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // topRightText is the only child kept as a field (rightText) besides the root.
      id = R.id.top_right_text;
      TextView topRightText = (TextView) rootView.findViewById(id);
      if (topRightText == null) {
        break missingId;
      }

      id = R.id.tv_actvity_title;
      TextView tvActvityTitle = (TextView) rootView.findViewById(id);
      if (tvActvityTitle == null) {
        break missingId;
      }

      return new IncludeTopBinding((ConstraintLayout) rootView, rootLayout, ivBack, topRightText,
          tvActvityTitle);
    }
    // getResourceName turns the int id back into its package:type/entry name; for example, the
    // message ends in id/iv_back when the back button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
