/*
 * Binds the layer_function_hint layout. inflate creates it without a parent, and bind checks that
 * iv_back, layer_line and save_image exist, in that order, before building the binding. bind
 * throws for the first of them that is missing. The binding exposes only its root LinearLayout,
 * which getRoot returns.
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

public final class LayerFunctionHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public LayerFunctionHintBinding(@NonNull LinearLayout root, @NonNull TextView ivBack,
      @NonNull CardView layerLine, @NonNull LinearLayout rootLayout, @NonNull TextView saveImage) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayerFunctionHintBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layer_function_hint, null, false));
  }

  @NonNull
  public static LayerFunctionHintBinding bind(@NonNull View rootView) {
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

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // another view type, and this happens before save_image is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.save_image;
      TextView saveImage = rootView.findViewById(id);
      if (saveImage == null) {
        break missingId;
      }

      return new LayerFunctionHintBinding((LinearLayout) rootView, ivBack, layerLine, rootLayout,
          saveImage);
    }
    // getResourceName turns the last id tried into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
