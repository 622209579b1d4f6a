/*
 * Wraps the layer_unlock_special_save_image layout. inflate builds the view tree with no parent,
 * and bind checks, in order, that five child views exist before wrapping the root. A missing child
 * stops the checks and is named in a NullPointerException, and a root other than LinearLayout
 * fails the cast in bind.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;

public final class LayerUnlockSpecialSaveImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayerUnlockSpecialSaveImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull LinearLayout adUnlock,
      @NonNull MyLinearLayout buyVip, @NonNull ImageView ivBack,
      @NonNull MyLinearLayout layerLine, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerUnlockSpecialSaveImageBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false attachToRoot leave the root detached; getRoot returns it for the
    // caller to place.
    return bind(inflater.inflate(R.layout.layer_unlock_special_save_image, null, false));
  }

  @NonNull
  public static LayerUnlockSpecialSaveImageBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves this block early and skips the return, and the value of id at that
    // moment is the ID reported; for example, layer_line is named when only that view is missing.
    missingId: {
      id = R.id.ad_layout;
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_unlock;
      LinearLayout adUnlock = rootView.findViewById(id);
      if (adUnlock == null) {
        break missingId;
      }

      id = R.id.buy_vip;
      MyLinearLayout buyVip = rootView.findViewById(id);
      if (buyVip == null) {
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

      return new LayerUnlockSpecialSaveImageBinding((LinearLayout) rootView, adLayout, adUnlock,
          buyVip, ivBack, layerLine, (LinearLayout) rootView);
    }
    // Builds a readable package:type/entry name from the stored id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
