/*
 * Binds the activity_select_image layout. bind casts the root to LinearLayout up front, then looks
 * up R.id.close and R.id.view_pager. On success it builds a binding whose layout and rootView
 * fields refer to the same root object. A missing child makes bind throw with that child's
 * resource name.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.gameframetool.R;

public final class ActivitySelectImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, kept under a second name.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ViewPager2 pager;

  public ActivitySelectImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout layout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.layout = layout;
    this.pager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent; the caller must attach getRoot().
    return bind(inflater.inflate(R.layout.activity_select_image, null, false));
  }

  @NonNull
  public static ActivitySelectImageBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout throws
    // ClassCastException even when both children exist.
    LinearLayout layout = (LinearLayout) rootView;

    // Stops at the first missing view and reports its resource name.
    int id;
    // close is checked before view_pager, so with both absent the message names close.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The constructor takes close before layout, unlike the field order; both casts of rootView
      // yield the same object.
      return new ActivitySelectImageBinding((LinearLayout) rootView, close, layout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
