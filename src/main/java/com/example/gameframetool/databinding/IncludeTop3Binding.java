/*
 * Holds a typed reference to the ConstraintLayout root of the include_top3 layout. bind still
 * requires iv_back, top_right_next (a MyLinearLayout) and tv_actvity_title to be present and of
 * the right types, checked in that order. The binding keeps only the root, so the children must be
 * reached through getRoot().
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
import com.example.gameframetool.view.MyLinearLayout;

public final class IncludeTop3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public IncludeTop3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView ivBack,
      @NonNull MyLinearLayout topRightNext, @NonNull TextView tvActvityTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTop3Binding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.include_top3, null, false));
  }

  @NonNull
  public static IncludeTop3Binding bind(@NonNull View rootView) {
    // The cast comes before the lookups, so a root of another type throws ClassCastException
    // before any missing-ID check.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.top_right_next;
      // A view with this ID that is not a MyLinearLayout throws ClassCastException here.
      MyLinearLayout topRightNext = (MyLinearLayout) rootView.findViewById(id);
      if (topRightNext == null) {
        break missingId;
      }

      id = R.id.tv_actvity_title;
      TextView tvActvityTitle = (TextView) rootView.findViewById(id);
      if (tvActvityTitle == null) {
        break missingId;
      }

      return new IncludeTop3Binding((ConstraintLayout) rootView, rootLayout, ivBack, topRightNext,
          tvActvityTitle);
    }
    // Reached only through a break, with id set to the first absent lookup; for example, it is
    // R.id.top_right_next when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
