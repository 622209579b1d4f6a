/*
 * Wraps the layer_unlock_video_save_image layout. inflate builds the tree, then bind finds five
 * child views by ID in a fixed order and wraps the LinearLayout root. ad_unlock must be a
 * FrameLayout and iv_back a TextView, and a missing ID ends in a NullPointerException that names
 * it.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;

public final class LayerUnlockVideoSaveImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayerUnlockVideoSaveImageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull FrameLayout adUnlock,
      @NonNull MyLinearLayout buyVip, @NonNull TextView ivBack,
      @NonNull MyLinearLayout layerLine, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerUnlockVideoSaveImageBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layer_unlock_video_save_image, null, false));
  }

  @NonNull
  public static LayerUnlockVideoSaveImageBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks here with id still set, skipping the return; for example, if buy_vip is
    // absent, iv_back and layer_line are never looked up.
    missingId: {
      id = R.id.ad_layout;
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_unlock;
      FrameLayout adUnlock = rootView.findViewById(id);
      if (adUnlock == null) {
        break missingId;
      }

      id = R.id.buy_vip;
      MyLinearLayout buyVip = rootView.findViewById(id);
      if (buyVip == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // The generic findViewById result is cast to TextView on assignment, so a view of another
      // class with this ID throws ClassCastException.
      TextView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layer_line;
      MyLinearLayout layerLine = rootView.findViewById(id);
      if (layerLine == null) {
        break missingId;
      }

      return new LayerUnlockVideoSaveImageBinding((LinearLayout) rootView, adLayout, adUnlock,
          buyVip, ivBack, layerLine, (LinearLayout) rootView);
    }
    // Resolves the last stored id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
