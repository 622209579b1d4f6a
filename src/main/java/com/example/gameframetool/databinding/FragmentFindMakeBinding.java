/*
 * Binds fragment_find_make: a LinearLayout root holding two ImageViews, findMakeGif and
 * findMakeJpg. inflate yields a parentless tree, and bind searches it for both images in that
 * order. The first one not found ends in a NullPointerException naming its id; otherwise the root
 * is cast and the binding built.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

public final class FragmentFindMakeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView findMakeGif;

  @NonNull
  public final ImageView findMakeJpg;

  public FragmentFindMakeBinding(@NonNull LinearLayout rootView, @NonNull ImageView findMakeGif,
      @NonNull ImageView findMakeJpg) {
    this.rootView = rootView;
    this.findMakeGif = findMakeGif;
    this.findMakeJpg = findMakeJpg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindMakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing attaches the inflated root; the caller adds getRoot() to its own container.
    return bind(inflater.inflate(R.layout.fragment_find_make, null, false));
  }

  @NonNull
  public static FragmentFindMakeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.findMakeGif;
      ImageView findMakeGif = rootView.findViewById(id);
      if (findMakeGif == null) {
        break missingId;
      }

      // This lookup runs only after findMakeGif was found, so a failure here always reports
      // findMakeJpg.
      id = R.id.findMakeJpg;
      ImageView findMakeJpg = rootView.findViewById(id);
      if (findMakeJpg == null) {
        break missingId;
      }

      // Both ImageViews must exist before the root is cast to LinearLayout.
      return new FragmentFindMakeBinding((LinearLayout) rootView, findMakeGif, findMakeJpg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
