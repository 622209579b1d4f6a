/*
 * Wraps the item_select_image layout: a FrameLayout root with a MyLinearLayout under save_image
 * and a RatioImageView under select_image. inflate inflates a detached tree and passes it to bind.
 * bind looks up save_image, then select_image, and returns a holder only when both are found.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;
import com.example.gameframetool.view.RatioImageView;

public final class ItemSelectImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MyLinearLayout saveImage;

  @NonNull
  public final RatioImageView selectImage;

  public ItemSelectImageBinding(@NonNull FrameLayout rootView,
      @NonNull MyLinearLayout saveImage, @NonNull RatioImageView selectImage) {
    this.rootView = rootView;
    this.saveImage = saveImage;
    this.selectImage = selectImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectImageBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_select_image, null, false));
  }

  @NonNull
  public static ItemSelectImageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If both children are missing, the exception names save_image, because it is tried first
      // and the block is left at the first null.
      id = R.id.save_image;
      MyLinearLayout saveImage = rootView.findViewById(id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.select_image;
      RatioImageView selectImage = rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one.
      return new ItemSelectImageBinding((FrameLayout) rootView, saveImage, selectImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
