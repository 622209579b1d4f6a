/*
 * Binds fragment_find_zhuan_ti: a LinearLayout root with a MyRecyclerView, a ViewPager2 and an
 * ImageView. inflate creates a parentless tree for bind, which finds the three children in order
 * and throws on the first absent one. Otherwise it casts the root and builds the binding.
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

public final class FragmentFindZhuanTiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyRecyclerView categoryList;

  @NonNull
  public final ViewPager2 content;

  @NonNull
  public final ImageView showImage;

  public FragmentFindZhuanTiBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView categoryList, @NonNull ViewPager2 content,
      @NonNull ImageView showImage) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.content = content;
    this.showImage = showImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindZhuanTiBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must attach the returned root to a container itself.
    return bind(inflater.inflate(R.layout.fragment_find_zhuan_ti, null, false));
  }

  @NonNull
  public static FragmentFindZhuanTiBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // Field names differ from the ids: categoryList is found under R.id.classs and showImage
      // under R.id.show, so a failure message names classs or show, not the field.
      id = R.id.classs;
      MyRecyclerView categoryList = rootView.findViewById(id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.content;
      ViewPager2 content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.show;
      ImageView showImage = rootView.findViewById(id);
      if (showImage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found.
      return new FragmentFindZhuanTiBinding((LinearLayout) rootView, categoryList, content,
          showImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
