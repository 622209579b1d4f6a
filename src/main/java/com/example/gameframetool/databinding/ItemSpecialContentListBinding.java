/*
 * Wraps the item_special_content_list layout: a LinearLayout root with TextViews des and title and
 * an ImageView image. bind resolves des, image and title in that order and throws at the first one
 * missing. inflate just inflates a detached tree and passes it to bind, so a returned holder
 * always has all three child fields set.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

public final class ItemSpecialContentListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView desText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  public ItemSpecialContentListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView desText, @NonNull ImageView image, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.desText = desText;
    this.image = image;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialContentListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_special_content_list, null, false));
  }

  @NonNull
  public static ItemSpecialContentListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because id is reassigned before each lookup, the throw after the block reports the first
    // absent view. With des present and image absent, the message names image and title is never
    // looked up.
    missingId: {
      id = R.id.des;
      TextView desText = rootView.findViewById(id);
      if (desText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemSpecialContentListBinding((LinearLayout) rootView, desText, image, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
