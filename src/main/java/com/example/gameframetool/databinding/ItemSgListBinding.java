/*
 * Wraps the item_sg_list layout with typed fields for its LinearLayout root and a RatioImageView
 * under id image. bind finds that child in the given tree and builds the holder, or throws naming
 * the id. inflate creates a detached tree from item_sg_list and passes it through bind.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.RatioImageView;

public final class ItemSgListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RatioImageView image;

  public ItemSgListBinding(@NonNull LinearLayout rootView, @NonNull RatioImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSgListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent leaves the root without LayoutParams from its XML until some parent
    // adds it.
    return bind(inflater.inflate(R.layout.item_sg_list, null, false));
  }

  @NonNull
  public static ItemSgListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      RatioImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new ItemSgListBinding((LinearLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
