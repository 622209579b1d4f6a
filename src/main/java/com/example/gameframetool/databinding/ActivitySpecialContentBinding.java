/*
 * Binds activity_special_content, exposing its LinearLayout root, an ImageView under R.id.image
 * and a MyLinearLayout under R.id.save. inflate creates the tree with no parent, and bind fills
 * the fields or throws on the first missing id.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;

public final class ActivitySpecialContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Typed as MyLinearLayout, so the view under R.id.save must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyLinearLayout save;

  public ActivitySpecialContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull MyLinearLayout save) {
    this.rootView = rootView;
    this.image = image;
    this.save = save;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialContentBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached; the caller must attach getRoot().
    return bind(inflater.inflate(R.layout.activity_special_content, null, false));
  }

  @NonNull
  public static ActivitySpecialContentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // image is looked up before save, so with both absent the message names image.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.save;
      MyLinearLayout save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivitySpecialContentBinding((LinearLayout) rootView, image, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
