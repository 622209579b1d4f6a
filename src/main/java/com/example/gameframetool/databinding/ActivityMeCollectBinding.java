/*
 * Binds the activity_me_collect layout, pairing a ViewPager with a SlidingTabLayout. bind requires
 * both ids and throws naming the first one missing.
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

public final class ActivityMeCollectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * contents and tabs are exposed separately, so the caller links the tab strip to the pager
   * itself.
   */
  @NonNull
  public final ViewPager contents;

  @NonNull
  public final SlidingTabLayout tabs;

  public ActivityMeCollectBinding(@NonNull LinearLayout rootView, @NonNull ViewPager contents,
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
  public static ActivityMeCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_me_collect, null, false));
  }

  @NonNull
  public static ActivityMeCollectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contents is checked before tabs, so when both are absent the error names contents.
      id = R.id.contents;
      ViewPager contents = rootView.findViewById(id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.tabs;
      // The view under R.id.tabs must be a SlidingTabLayout here; another class fails the cast at
      // this assignment before the null check.
      SlidingTabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // Both views are non-null here, and the root must be a LinearLayout for the cast to succeed.
      return new ActivityMeCollectBinding((LinearLayout) rootView, contents, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
