/*
 * Gives typed access to the item_expression_info_image layout: a ConstraintLayout root and one
 * RatioImageView with ID image. inflate builds a new unattached copy and hands it to bind. bind
 * looks the image up and either wraps both views or throws a NullPointerException naming the
 * missing ID.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.RatioImageView;

public final class ItemExpressionInfoImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RatioImageView image;

  public ItemExpressionInfoImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatioImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressionInfoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_expression_info_image, null, false));
  }

  @NonNull
  public static ItemExpressionInfoImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      RatioImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though the image was found.
      return new ItemExpressionInfoImageBinding((ConstraintLayout) rootView, image);
    }
    // Reached only by breaking out of the labeled block when the image lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
