/*
 * Binds the layer_gold_exchange_confirm layout to typed fields. bind looks up hint, image,
 * iv_back, layer_line and ok in that order and stops at the first one that is absent, throwing
 * with its resource name. When all five exist, it casts the root to LinearLayout and builds the
 * binding. inflate is the entry point when no view exists yet, and the caller attaches getRoot()
 * where it is needed.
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
import com.example.gameframetool.view.RatioImageView;

public final class LayerGoldExchangeConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView hint;

  @NonNull
  public final RatioImageView image;

  @NonNull
  public final TextView ok;

  public LayerGoldExchangeConfirmBinding(@NonNull LinearLayout root, @NonNull TextView hint,
      @NonNull RatioImageView image, @NonNull ImageView ivBack,
      @NonNull MyLinearLayout layerLine, @NonNull TextView ok, @NonNull LinearLayout rootLayout) {
    this.root = root;
    this.hint = hint;
    this.image = image;
    this.ok = ok;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayerGoldExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layer_gold_exchange_confirm, null, false));
  }

  @NonNull
  public static LayerGoldExchangeConfirmBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set.
    int id;
    missingId: {
      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.image;
      // findViewById infers RatioImageView from the assignment. A view with this id but of another
      // class therefore causes a ClassCastException here rather than the missing-view exception.
      RatioImageView image = rootView.findViewById(id);
      if (image == null) {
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

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeds, so a missing child is reported
      // even when the root is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new LayerGoldExchangeConfirmBinding((LinearLayout) rootView, hint, image, ivBack,
          layerLine, ok, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
