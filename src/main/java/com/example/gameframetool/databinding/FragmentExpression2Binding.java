/*
 * Binds fragment_expression2: a LinearLayout root with a ViewPager, a ShadowLayout and a
 * MySlidingTabLayout. inflate builds the tree detached from any parent and hands it to bind, which
 * looks up each child in a fixed order and stops at the first one absent. Only after that does it
 * cast the root and build the binding.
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
import com.lihang.ShadowLayout;

public final class FragmentExpression2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager contentsFind;

  @NonNull
  public final ShadowLayout search;

  @NonNull
  public final MySlidingTabLayout tabs;

  public FragmentExpression2Binding(@NonNull LinearLayout rootView,
      @NonNull ViewPager contentsFind, @NonNull ShadowLayout search,
      @NonNull MySlidingTabLayout tabs) {
    this.rootView = rootView;
    this.contentsFind = contentsFind;
    this.search = search;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpression2Binding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is detached, so the caller must add getRoot() to its own container.
    return bind(inflater.inflate(R.layout.fragment_expression2, null, false));
  }

  @NonNull
  public static FragmentExpression2Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.contents_find;
      // findViewById searches the root and its descendants, and the assignment casts the result to
      // ViewPager, so a view of another type under this id throws ClassCastException instead of
      // reaching the missing-view path.
      ViewPager contentsFind = rootView.findViewById(id);
      if (contentsFind == null) {
        break missingId;
      }

      id = R.id.search;
      ShadowLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tabs;
      MySlidingTabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // LinearLayout fails here.
      return new FragmentExpression2Binding((LinearLayout) rootView, contentsFind, search, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
