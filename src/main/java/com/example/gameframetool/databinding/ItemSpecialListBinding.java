/*
 * Wraps the item_special_list layout, whose CardView root holds a content_layout LinearLayout,
 * TextViews desc and title, and ImageViews image and image_bg. bind checks those five children in
 * that order and throws at the first absent one. inflate creates a detached tree and delegates to
 * bind. The holder exposes the root, desc, image, image_bg and title views through fields.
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

public final class ItemSpecialListBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final TextView titleText;

  public ItemSpecialListBinding(@NonNull CardView rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView descText, @NonNull ImageView image, @NonNull ImageView imageBg,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descText = descText;
    this.image = image;
    this.imageBg = imageBg;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_special_list, null, false));
  }

  @NonNull
  public static ItemSpecialListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id records each lookup before it runs, so if desc and title were both missing the error
    // names desc, the earlier of the two.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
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

      // Arguments must follow the constructor's parameter order. image and imageBg share a type,
      // so swapping them would compile yet attach each field to the other view.
      return new ItemSpecialListBinding((CardView) rootView, contentLayout, descText, image,
          imageBg, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
