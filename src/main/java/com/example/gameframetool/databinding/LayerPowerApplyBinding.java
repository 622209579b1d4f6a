/*
 * Wraps the layer_power_apply layout, keeping only its root LinearLayout. bind does no child
 * lookups, so it only checks for null and casts.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

public final class LayerPowerApplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayerPowerApplyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerPowerApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layer_power_apply, null, false));
  }

  @NonNull
  public static LayerPowerApplyBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message rootView. The cast that follows
    // throws ClassCastException if the root is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayerPowerApplyBinding((LinearLayout) rootView);
  }
}
