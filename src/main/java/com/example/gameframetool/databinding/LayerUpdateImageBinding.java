/*
 * Wraps the layer_update_image layout. inflate builds the view tree, and bind looks up album,
 * camera, iv_back and layer_line in that order, then passes them to the constructor, which keeps
 * album and camera as public fields beside the LinearLayout root. The first ID not found is named
 * in a NullPointerException.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;

public final class LayerUpdateImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView album;

  @NonNull
  public final LinearLayout camera;

  /**
   * Expects views already found by bind, and performs no lookups or checks itself.
   */
  public LayerUpdateImageBinding(@NonNull LinearLayout rootView, @NonNull TextView album,
      @NonNull LinearLayout camera, @NonNull TextView ivBack, @NonNull MyLinearLayout layerLine,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.album = album;
    this.camera = camera;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerUpdateImageBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layer_update_image, null, false));
  }

  @NonNull
  public static LayerUpdateImageBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here, so the return is skipped and id names the absent view; for
    // example, camera is reported if both camera and layer_line are missing.
    missingId: {
      id = R.id.album;
      TextView album = rootView.findViewById(id);
      if (album == null) {
        break missingId;
      }

      id = R.id.camera;
      LinearLayout camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // iv_back must be a TextView here; a view of another class throws ClassCastException on this
      // assignment.
      TextView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layer_line;
      MyLinearLayout layerLine = rootView.findViewById(id);
      if (layerLine == null) {
        break missingId;
      }

      return new LayerUpdateImageBinding((LinearLayout) rootView, album, camera, ivBack, layerLine,
          (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
