/*
 * Holds typed references to the include_top2 layout: a ConstraintLayout root with a back ImageView
 * and two TextViews. bind casts the root first, then checks iv_back, top_right_text and
 * tv_actvity_title in that order and fails on the first one absent. The only fields are the root
 * and the top_right_text view, which is kept as rightText.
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

public final class IncludeTop2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView rightText;

  public IncludeTop2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivBack,
      @NonNull TextView topRightText, @NonNull TextView tvActvityTitle) {
    this.rootView = rootView;
    // The top_right_text view is exposed under the name rightText, so callers must use this field
    // rather than topRightText.
    this.rightText = topRightText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTop2Binding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.include_top2, null, false));
  }

  @NonNull
  public static IncludeTop2Binding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even if every ID exists; rootLayout and rootView are the same object.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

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

      return new IncludeTop2Binding((ConstraintLayout) rootView, rootLayout, ivBack, topRightText,
          tvActvityTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
