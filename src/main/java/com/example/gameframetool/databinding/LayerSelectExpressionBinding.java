/*
 * Binds the layer_select_expression layout, whose root LinearLayout holds a ViewPager2 with id
 * viewPager. bind fails with the resource name of viewPager when that child is absent, and
 * otherwise returns a binding holding both views.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.gameframetool.R;

public final class LayerSelectExpressionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  public LayerSelectExpressionBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerSelectExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated tree has no parent and is not attached, so the caller adds getRoot() to its
    // container.
    return bind(inflater.inflate(R.layout.layer_select_expression, null, false));
  }

  @NonNull
  public static LayerSelectExpressionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set.
    int id;
    missingId: {
      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after viewPager is found, so a root that is not a LinearLayout
      // throws ClassCastException only when the child exists.
      return new LayerSelectExpressionBinding((LinearLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
