/*
 * Wraps the item_help_image layout, whose root is itself the ImageView, so no child lookup is
 * needed. bind casts the root and passes it as both rootView and image, making the two fields the
 * same object.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

public final class ItemHelpImageBinding implements ViewBinding {
  @NonNull
  public final ImageView rootView;

  @NonNull
  public final ImageView image;

  public ItemHelpImageBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpImageBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_help_image, null, false));
  }

  @NonNull
  public static ItemHelpImageBinding bind(@NonNull View rootView) {
    // A null view fails here, before the cast, with a NullPointerException whose message is just
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView rootView_ = (ImageView) rootView;

    return new ItemHelpImageBinding(rootView_, rootView_);
  }
}
