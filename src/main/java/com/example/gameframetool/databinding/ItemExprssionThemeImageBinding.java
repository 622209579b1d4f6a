/*
 * Gives typed access to the item_exprssion_theme_image layout through its LinearLayout root, an
 * ImageView and a TextView. bind checks three IDs in order (image, image_layout, title) and throws
 * a NullPointerException naming the first one absent. The constructor receives all three found
 * views plus the root, and keeps the root, image and title as fields.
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

public final class ItemExprssionThemeImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  public ItemExprssionThemeImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout imageLayout, @NonNull TextView title) {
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
  public static ItemExprssionThemeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false return the freshly inflated root, not attached anywhere.
    return bind(inflater.inflate(R.layout.item_exprssion_theme_image, null, false));
  }

  @NonNull
  public static ItemExprssionThemeImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // image_layout must also be present, and the LinearLayout found here is handed to the
      // constructor along with the others.
      id = R.id.image_layout;
      LinearLayout imageLayout = rootView.findViewById(id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemExprssionThemeImageBinding((LinearLayout) rootView, image, imageLayout,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
