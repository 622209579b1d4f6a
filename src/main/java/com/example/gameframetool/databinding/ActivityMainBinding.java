/*
 * Binds the activity_main layout and exposes its root LinearLayout and the tab bar. bind requires
 * both the contents frame and the tabs view to exist before it builds the object, and throws with
 * the first missing id otherwise.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.flyco.tablayout.CommonTabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout tabs;

  /**
   * contents is accepted here but not kept in a field, so callers needing that frame must look it
   * up from getRoot() themselves.
   */
  public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contents,
      @NonNull CommonTabLayout tabs) {
    this.rootView = rootView;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A layout lacking R.id.contents fails binding even though no field exposes it; the check
      // order means contents is reported before tabs when both are absent.
      id = R.id.contents;
      FrameLayout contents = rootView.findViewById(id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.tabs;
      // findViewById's generic result is cast at this assignment, so a view of another class under
      // R.id.tabs throws ClassCastException rather than reaching the null check.
      CommonTabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, contents, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
