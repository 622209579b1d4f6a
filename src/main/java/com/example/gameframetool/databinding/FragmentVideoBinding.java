/*
 * Holds typed references to the fragment_video layout: a LinearLayout root with a ViewPager, a
 * SlidingTabLayout and two ImageViews. bind looks up the four children in order
 * (contents_home_video, tabs, video_home, video_search), and the first one absent ends the call
 * with a NullPointerException naming its ID. The constructor stores the pager and tabLayout
 * arguments in the fields b and c.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.gameframetool.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager b;

  @NonNull
  public final SlidingTabLayout c;

  @NonNull
  public final ImageView videoHome;

  @NonNull
  public final ImageView videoSearch;

  public FragmentVideoBinding(@NonNull LinearLayout rootView, @NonNull ViewPager pager,
      @NonNull SlidingTabLayout tabLayout, @NonNull ImageView videoHome,
      @NonNull ImageView videoSearch) {
    this.rootView = rootView;
    this.b = pager;
    this.c = tabLayout;
    this.videoHome = videoHome;
    this.videoSearch = videoSearch;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add getRoot() to a container.
    return bind(inflater.inflate(R.layout.fragment_video, null, false));
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // contents_home_video is looked up first, so if several views are absent the error names
      // this one.
      id = R.id.contents_home_video;
      ViewPager pager = (ViewPager) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      SlidingTabLayout tabLayout = (SlidingTabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.video_home;
      ImageView videoHome = (ImageView) rootView.findViewById(id);
      if (videoHome == null) {
        break missingId;
      }

      id = R.id.video_search;
      ImageView videoSearch = (ImageView) rootView.findViewById(id);
      if (videoSearch == null) {
        break missingId;
      }

      // The same rootView object is stored as the root, and getRoot returns it unchanged.
      return new FragmentVideoBinding((LinearLayout) rootView, pager, tabLayout, videoHome,
          videoSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
