/*
 * Gives typed access to the item_me_like_emojibag layout: a ConstraintLayout root, a
 * RatioImageView with ID image and a TextView with ID title. inflate creates an unattached copy
 * and passes it to bind. bind looks up image and then title; the first null ends the labeled block
 * and leads to a NullPointerException carrying that ID's resource name.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.RatioImageView;

public final class ItemMeLikeEmojibagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RatioImageView image;

  @NonNull
  public final TextView title;

  public ItemMeLikeEmojibagBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatioImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeLikeEmojibagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return bind(inflater.inflate(R.layout.item_me_like_emojibag, null, false));
  }

  @NonNull
  public static ItemMeLikeEmojibagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      RatioImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new ItemMeLikeEmojibagBinding((ConstraintLayout) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
