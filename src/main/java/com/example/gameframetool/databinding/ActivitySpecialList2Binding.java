/*
 * Binds activity_special_list2. bind looks up, in order, a MyRecyclerView under R.id.classs, a
 * ViewPager2 under R.id.content and an ImageView under R.id.show, then stores them with the
 * LinearLayout root. The first two fields, classList and contentPager, are named differently from
 * their ids.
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
import com.example.gameframetool.view.MyRecyclerView;

public final class ActivitySpecialList2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyRecyclerView classList;

  @NonNull
  public final ViewPager2 contentPager;

  @NonNull
  public final ImageView show;

  public ActivitySpecialList2Binding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView classList, @NonNull ViewPager2 contentPager,
      @NonNull ImageView show) {
    this.rootView = rootView;
    this.classList = classList;
    this.contentPager = contentPager;
    this.show = show;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialList2Binding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root detached; the caller attaches getRoot().
    return bind(inflater.inflate(R.layout.activity_special_list2, null, false));
  }

  @NonNull
  public static ActivitySpecialList2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Example: if classs and content are found but R.id.show is not, id equals R.id.show at the
    // break and the message names show.
    missingId: {
      id = R.id.classs;
      MyRecyclerView classList = rootView.findViewById(id);
      if (classList == null) {
        break missingId;
      }

      id = R.id.content;
      ViewPager2 contentPager = rootView.findViewById(id);
      if (contentPager == null) {
        break missingId;
      }

      id = R.id.show;
      ImageView show = rootView.findViewById(id);
      if (show == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast needs the layout root to be a
      // LinearLayout.
      return new ActivitySpecialList2Binding((LinearLayout) rootView, classList, contentPager,
          show);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
