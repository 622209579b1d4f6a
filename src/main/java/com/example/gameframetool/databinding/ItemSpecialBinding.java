/*
 * Wraps the item_special layout, whose root is a CardView exposed through rootView and getRoot.
 * bind requires four children (content_layout, image, image_bg and title) and throws at the first
 * one missing. inflate creates a detached tree and delegates to bind.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

public final class ItemSpecialBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  public ItemSpecialBinding(@NonNull CardView rootView, @NonNull LinearLayout contentLayout,
      @NonNull ImageView image, @NonNull ImageView imageBg, @NonNull TextView titleText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_special, null, false));
  }

  @NonNull
  public static ItemSpecialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the lookup under way. A missing image_bg, say, leaves id at R.id.image_bg and the
    // error names it, while content_layout and image were already found.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView imageBg = rootView.findViewById(id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to CardView comes after all four lookups, so a root of the wrong type surfaces
      // only once every child exists.
      return new ItemSpecialBinding((CardView) rootView, contentLayout, image, imageBg,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
