/*
 * Binds the layer_sign_reward_not_ad layout, keeping the root plus the ok and point TextViews.
 * bind checks iv_back, layer_line and ok, casts the root to LinearLayout, then checks point. Any
 * lookup that returns null exits the labeled block, and the method throws naming that id. getRoot
 * returns the root passed to the constructor.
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

public final class LayerSignRewardNotAdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView point;

  public LayerSignRewardNotAdBinding(@NonNull LinearLayout root, @NonNull ImageView ivBack,
      @NonNull MyLinearLayout layerLine, @NonNull TextView ok, @NonNull LinearLayout rootLayout,
      @NonNull TextView point) {
    this.root = root;
    this.ok = ok;
    this.point = point;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayerSignRewardNotAdBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layer_sign_reward_not_ad, null, false));
  }

  @NonNull
  public static LayerSignRewardNotAdBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layer_line;
      // The view with id layer_line must be a MyLinearLayout or a subclass, because the assignment
      // checks the type and throws ClassCastException otherwise.
      MyLinearLayout layerLine = rootView.findViewById(id);
      if (layerLine == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.point;
      TextView point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      return new LayerSignRewardNotAdBinding((LinearLayout) rootView, ivBack, layerLine, ok,
          rootLayout, point);
    }
    // Example: if only point is absent, the root cast has already run. A root that is not a
    // LinearLayout would therefore have failed first with ClassCastException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
