/*
 * Binds the activity_me_release layout, exposing a ViewPager and a SlidingTabLayout under a
 * LinearLayout root. bind checks both ids in order and throws naming the first one it cannot find.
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

public final class ActivityMeReleaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The tab strip and pager are separate fields with no link set up here, so any pairing between
   * them is done by the caller.
   */
  @NonNull
  public final ViewPager contents;

  @NonNull
  public final SlidingTabLayout tabs;

  public ActivityMeReleaseBinding(@NonNull LinearLayout rootView, @NonNull ViewPager contents,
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
  public static ActivityMeReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_me_release, null, false));
  }

  @NonNull
  public static ActivityMeReleaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contents is resolved first, so when both views are missing the error message names
      // contents.
      id = R.id.contents;
      ViewPager contents = rootView.findViewById(id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.tabs;
      // The R.id.tabs view must be a SlidingTabLayout in this layout; another class throws
      // ClassCastException at this assignment.
      SlidingTabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      return new ActivityMeReleaseBinding((LinearLayout) rootView, contents, tabs);
    }
    // id still holds whichever lookup returned null, so getResourceName yields that view's name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
