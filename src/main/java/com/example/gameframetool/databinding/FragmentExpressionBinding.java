/*
 * Binds fragment_expression, whose LinearLayout root holds a Banner, a ViewPager, two ImageViews,
 * a CardView and a SlidingTabLayout. inflate creates the tree with no parent and hands it to bind.
 * bind resolves the six children in declaration order, and the first one missing ends the search
 * with a NullPointerException naming its id. The root is cast and the binding built only when all
 * six are found.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.gameframetool.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.youth.banner.Banner;

public final class FragmentExpressionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ViewPager contentsExpression;

  @NonNull
  public final ImageView findTopImage1;

  @NonNull
  public final ImageView findTopImage2;

  @NonNull
  public final CardView search;

  @NonNull
  public final SlidingTabLayout tabs;

  public FragmentExpressionBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ViewPager contentsExpression, @NonNull ImageView findTopImage1,
      @NonNull ImageView findTopImage2, @NonNull CardView search, @NonNull SlidingTabLayout tabs) {
    this.rootView = rootView;
    this.banner = banner;
    this.contentsExpression = contentsExpression;
    this.findTopImage1 = findTopImage1;
    this.findTopImage2 = findTopImage2;
    this.search = search;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller adds getRoot() to its container.
    return bind(inflater.inflate(R.layout.fragment_expression, null, false));
  }

  @NonNull
  public static FragmentExpressionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error path
    // below.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.contents_expression;
      ViewPager contentsExpression = rootView.findViewById(id);
      if (contentsExpression == null) {
        break missingId;
      }

      id = R.id.find_top_image1;
      ImageView findTopImage1 = rootView.findViewById(id);
      if (findTopImage1 == null) {
        break missingId;
      }

      id = R.id.find_top_image2;
      ImageView findTopImage2 = rootView.findViewById(id);
      if (findTopImage2 == null) {
        break missingId;
      }

      // R.id.search is bound as a CardView here, while FragmentExpression2Binding binds an id of
      // the same name as a ShadowLayout; each class casts to the type in its own layout.
      id = R.id.search;
      CardView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tabs;
      SlidingTabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      return new FragmentExpressionBinding((LinearLayout) rootView, banner, contentsExpression,
          findTopImage1, findTopImage2, search, tabs);
    }
    // Example: if find_top_image2 is absent, banner, contents_expression and find_top_image1 were
    // already found, search and tabs are never looked up, and the message ends in
    // :id/find_top_image2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
