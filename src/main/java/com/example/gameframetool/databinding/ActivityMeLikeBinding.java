/*
 * Binds the activity_me_like layout, exposing a ViewPager and a SlidingTabLayout beside the root.
 * bind resolves both ids in order and throws naming the first missing one.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.gameframetool.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityMeLikeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The pager and tab strip are exposed as separate fields; nothing here connects them, so the
   * caller does that.
   */
  @NonNull
  public final ViewPager contents;

  @NonNull
  public final SlidingTabLayout tabs;

  public ActivityMeLikeBinding(@NonNull LinearLayout rootView, @NonNull ViewPager contents,
      @NonNull SlidingTabLayout tabs) {
    this.rootView = rootView;
    this.contents = contents;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_me_like, null, false));
  }

  @NonNull
  public static ActivityMeLikeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contents is looked up first, so a layout missing both views reports contents.
      id = R.id.contents;
      ViewPager contents = rootView.findViewById(id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.tabs;
      // A view under R.id.tabs that is not a SlidingTabLayout fails with ClassCastException at
      // this assignment instead of reaching the null check.
      SlidingTabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root cast requires a LinearLayout.
      return new ActivityMeLikeBinding((LinearLayout) rootView, contents, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
