/*
 * Binds the layer_sign_reward layout and keeps its root along with the adButton and point
 * TextViews. bind requires adButton, iv_back, layer_line and point, checked in that order, with
 * the root cast between layer_line and point. It throws for the first view that is absent. inflate
 * creates the layout with no parent and hands it to bind.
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

public final class LayerSignRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView adButton;

  @NonNull
  public final TextView point;

  public LayerSignRewardBinding(@NonNull LinearLayout root, @NonNull TextView adButton,
      @NonNull ImageView ivBack, @NonNull MyLinearLayout layerLine,
      @NonNull LinearLayout rootLayout, @NonNull TextView point) {
    this.root = root;
    this.adButton = adButton;
    this.point = point;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayerSignRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layer_sign_reward, null, false));
  }

  @NonNull
  public static LayerSignRewardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set.
    int id;
    missingId: {
      id = R.id.adButton;
      TextView adButton = rootView.findViewById(id);
      if (adButton == null) {
        break missingId;
      }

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

      // A root that is not a LinearLayout throws ClassCastException here, after three lookups have
      // succeeded and before point is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.point;
      TextView point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      return new LayerSignRewardBinding((LinearLayout) rootView, adButton, ivBack, layerLine,
          rootLayout, point);
    }
    // Example: if layer_line is absent, id is R.id.layer_line, so the exception message names it
    // and point is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
