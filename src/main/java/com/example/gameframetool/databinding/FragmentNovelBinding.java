/*
 * Binds the fragment_novel layout, a LinearLayout root with a Material TabLayout and a ViewPager.
 * inflate builds the tree without a parent and calls bind. bind looks up tabLayout, then
 * viewpager, and throws at the first one missing. When both are found it stores them, so a caller
 * can link the tabs to the pager.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.gameframetool.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentNovelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  public FragmentNovelBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the caller must attach getRoot() to a container.
    return bind(inflater.inflate(R.layout.fragment_novel, null, false));
  }

  @NonNull
  public static FragmentNovelBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checked before viewpager, so when both views are absent the exception names tabLayout.
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Both views were found. The cast requires the layout's root to be a LinearLayout.
      return new FragmentNovelBinding((LinearLayout) rootView, tabLayout, viewpager);
    }
    // id holds whichever lookup failed last, so the message ends in :id/tabLayout or
    // :id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
