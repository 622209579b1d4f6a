/*
 * Binds the fragment_make_expression layout: a LinearLayout root holding a LinearLayout for the
 * pager area and a SlidingTabLayout. inflate creates the tree without a parent and hands it to
 * bind. bind checks ViewPagerLayout first and then tabs, throwing on the first one absent, and
 * otherwise stores all three views.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentMakeExpressionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewPagerLayout;

  @NonNull
  public final SlidingTabLayout tabs;

  public FragmentMakeExpressionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewPagerLayout, @NonNull SlidingTabLayout tabs) {
    this.rootView = rootView;
    this.viewPagerLayout = viewPagerLayout;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMakeExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root detached, so the caller has to add getRoot() to a container.
    return bind(inflater.inflate(R.layout.fragment_make_expression, null, false));
  }

  @NonNull
  public static FragmentMakeExpressionBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The resource entry is capitalised, so a failure here is reported with a name ending in
      // :id/ViewPagerLayout, not viewPagerLayout.
      id = R.id.ViewPagerLayout;
      LinearLayout viewPagerLayout = rootView.findViewById(id);
      if (viewPagerLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      SlidingTabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // Both lookups succeeded. The root must be a LinearLayout or this cast throws a
      // ClassCastException.
      return new FragmentMakeExpressionBinding((LinearLayout) rootView, viewPagerLayout, tabs);
    }
    // id still holds whichever of the two lookups failed, so the exception names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
