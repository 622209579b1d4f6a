/*
 * Binds the layer_image_save layout. inflate creates it detached, and bind confirms that iv_back,
 * layer_line and save_image are present, in that order. bind then builds the binding from the root
 * and the save_image TextView. A lookup that returns null ends the labeled block early, and the
 * method throws naming that id.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

public final class LayerImageSaveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView saveImage;

  public LayerImageSaveBinding(@NonNull LinearLayout root, @NonNull TextView ivBack,
      @NonNull CardView layerLine, @NonNull LinearLayout rootLayout,
      @NonNull TextView saveImage) {
    this.root = root;
    this.saveImage = saveImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayerImageSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, no container supplies layout params here; the caller provides
    // them when it adds the view.
    return bind(inflater.inflate(R.layout.layer_image_save, null, false));
  }

  @NonNull
  public static LayerImageSaveBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set.
    int id;
    missingId: {
      id = R.id.iv_back;
      TextView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layer_line;
      CardView layerLine = rootView.findViewById(id);
      if (layerLine == null) {
        break missingId;
      }

      // The root is cast between the layer_line and save_image lookups. A root that is not a
      // LinearLayout therefore fails with ClassCastException before save_image is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.save_image;
      TextView saveImage = rootView.findViewById(id);
      if (saveImage == null) {
        break missingId;
      }

      return new LayerImageSaveBinding((LinearLayout) rootView, ivBack, layerLine, rootLayout,
          saveImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
