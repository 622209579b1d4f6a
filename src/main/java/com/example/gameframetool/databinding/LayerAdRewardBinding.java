/*
 * Binds the views of the layer_ad_reward layout, which has a LinearLayout root, to typed final
 * fields. inflate inflates the layout without a parent and passes it to bind. bind requires four
 * child ids and casts the root partway through. A missing child ends bind with a
 * NullPointerException that names it. Otherwise the constructor keeps the root and two of the
 * views as fields.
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
import com.example.gameframetool.view.MyLinearLayout;

public final class LayerAdRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView point;

  /**
   * rootView and root arrive as the same object, because bind passes its cast root twice.
   */
  public LayerAdRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull MyLinearLayout layerLine, @NonNull TextView ok, @NonNull LinearLayout root,
      @NonNull TextView point) {
    this.rootView = rootView;
    this.ok = ok;
    this.point = point;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerAdRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layer_ad_reward, null, false));
  }

  @NonNull
  public static LayerAdRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layer_line;
      MyLinearLayout layerLine = rootView.findViewById(id);
      if (layerLine == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      // The root is taken as is rather than found by id. The cast runs after the iv_back,
      // layer_line and ok checks, so a wrong root type surfaces only when those three views exist.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.point;
      TextView point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      // Reached only when iv_back, layer_line, ok and point were all found.
      return new LayerAdRewardBinding(root, ivBack, layerLine, ok, root, point);
    }
    // id holds the last id assigned before the break, which is the first view in lookup order that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
