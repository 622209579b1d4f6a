/*
 * Binds fragment_find_expression: a LinearLayout root holding a Banner, a ViewPager and a
 * MySlidingTabLayout. inflate creates a parentless tree for bind. bind looks up banner,
 * contents_expression and tabs in that order and stops at the first absent one; otherwise it casts
 * the root and builds a binding with final fields.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MySlidingTabLayout;
import com.youth.banner.Banner;

public final class FragmentFindExpressionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ViewPager contentsExpression;

  @NonNull
  public final MySlidingTabLayout tabs;

  public FragmentFindExpressionBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ViewPager contentsExpression, @NonNull MySlidingTabLayout tabs) {
    this.rootView = rootView;
    this.banner = banner;
    this.contentsExpression = contentsExpression;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is detached; the caller must add getRoot() to a container.
    return bind(inflater.inflate(R.layout.fragment_find_expression, null, false));
  }

  @NonNull
  public static FragmentFindExpressionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.banner;
      // Example: with banner present but contents_expression absent, id holds
      // R.id.contents_expression at the break, tabs is never searched, and the message ends in
      // :id/contents_expression.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.contents_expression;
      ViewPager contentsExpression = rootView.findViewById(id);
      if (contentsExpression == null) {
        break missingId;
      }

      id = R.id.tabs;
      MySlidingTabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three children
      // were found.
      return new FragmentFindExpressionBinding((LinearLayout) rootView, banner,
          contentsExpression, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
