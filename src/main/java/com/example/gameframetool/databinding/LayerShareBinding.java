/*
 * Binds the layer_share layout, exposing its root and three LinearLayouts: copy_text, save_image
 * and save_video. bind checks copy_text, iv_back and layer_line, casts the root, then checks
 * save_image and save_video. The first lookup that returns null exits the labeled block, and the
 * method throws naming that id. inflate supplies a freshly inflated, detached tree to bind.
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

public final class LayerShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout copyText;

  @NonNull
  public final LinearLayout saveImage;

  @NonNull
  public final LinearLayout saveVideo;

  public LayerShareBinding(@NonNull LinearLayout root, @NonNull LinearLayout copyText,
      @NonNull TextView ivBack, @NonNull CardView layerLine, @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout saveImage, @NonNull LinearLayout saveVideo) {
    this.root = root;
    this.copyText = copyText;
    this.saveImage = saveImage;
    this.saveVideo = saveVideo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayerShareBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layer_share, null, false));
  }

  @NonNull
  public static LayerShareBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set.
    int id;
    missingId: {
      id = R.id.copy_text;
      LinearLayout copyText = rootView.findViewById(id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // iv_back is looked up as a TextView here. The view with that id in this layout must
      // therefore be a TextView or a subclass, or the assignment throws ClassCastException.
      TextView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layer_line;
      CardView layerLine = rootView.findViewById(id);
      if (layerLine == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.save_image;
      LinearLayout saveImage = rootView.findViewById(id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.save_video;
      LinearLayout saveVideo = rootView.findViewById(id);
      if (saveVideo == null) {
        break missingId;
      }

      return new LayerShareBinding((LinearLayout) rootView, copyText, ivBack, layerLine, rootLayout,
          saveImage, saveVideo);
    }
    // Example: if save_video alone is absent, every earlier lookup succeeds and the message names
    // save_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
