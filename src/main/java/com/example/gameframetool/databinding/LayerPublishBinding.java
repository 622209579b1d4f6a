/*
 * Binds the layer_publish layout. bind looks up hint_login, iv_back and layer_line, casts the
 * root, then looks up publish_dynamic and publish_log. A null from any lookup leaves the labeled
 * block with that id, and the method throws naming it. On success the binding exposes the root,
 * the hint_login TextView and the publish_dynamic LinearLayout.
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

public final class LayerPublishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView hintLogin;

  @NonNull
  public final LinearLayout publishDynamic;

  public LayerPublishBinding(@NonNull LinearLayout root, @NonNull TextView hintLogin,
      @NonNull ImageView ivBack, @NonNull MyLinearLayout layerLine,
      @NonNull LinearLayout rootLayout, @NonNull LinearLayout publishDynamic,
      @NonNull LinearLayout publishLog) {
    this.root = root;
    this.hintLogin = hintLogin;
    this.publishDynamic = publishDynamic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayerPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layer_publish, null, false));
  }

  @NonNull
  public static LayerPublishBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set.
    int id;
    missingId: {
      id = R.id.hint_login;
      TextView hintLogin = rootView.findViewById(id);
      if (hintLogin == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layer_line;
      // MyLinearLayout is the declared type, so the view with this id must be that class or a
      // subclass; otherwise the assignment throws ClassCastException.
      MyLinearLayout layerLine = rootView.findViewById(id);
      if (layerLine == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.publish_dynamic;
      LinearLayout publishDynamic = rootView.findViewById(id);
      if (publishDynamic == null) {
        break missingId;
      }

      id = R.id.publish_log;
      LinearLayout publishLog = rootView.findViewById(id);
      if (publishLog == null) {
        break missingId;
      }

      return new LayerPublishBinding((LinearLayout) rootView, hintLogin, ivBack, layerLine,
          rootLayout, publishDynamic, publishLog);
    }
    // Example: with every view present except publish_log, id is R.id.publish_log when the block
    // exits, so the thrown message names publish_log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
