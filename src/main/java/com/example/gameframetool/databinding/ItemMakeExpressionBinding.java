/*
 * Gives typed access to the item_make_expression layout: a ConstraintLayout root with two
 * ImageViews, image and make_lock_ing. inflate produces an unattached copy and feeds it to bind.
 * bind checks image before make_lock_ing and throws a NullPointerException naming whichever is
 * missing first; if both exist, it returns an instance holding them with the root.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

public final class ItemMakeExpressionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView makeLockIng;

  public ItemMakeExpressionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView makeLockIng) {
    this.rootView = rootView;
    this.image = image;
    this.makeLockIng = makeLockIng;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakeExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_make_expression, null, false));
  }

  @NonNull
  public static ItemMakeExpressionBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that was not found;
    // with both views absent, only image is named.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.make_lock_ing;
      ImageView makeLockIng = rootView.findViewById(id);
      if (makeLockIng == null) {
        break missingId;
      }

      return new ItemMakeExpressionBinding((ConstraintLayout) rootView, image, makeLockIng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
