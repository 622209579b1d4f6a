/*
 * Wraps the layer_unlock_base layout in typed references. inflate builds its view tree and hands
 * the root to bind, which looks up twelve child views by ID and passes them to the constructor;
 * ten of them become public final fields next to the root. Lookups run in a fixed order and stop
 * at the first ID that is not found, and that ID is reported by resource name in a
 * NullPointerException. The root must be a FrameLayout, because bind casts it.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;

public final class LayerUnlockBaseBinding implements ViewBinding {
  /**
   * Top of the view tree and the value getRoot returns; bind supplies the same object here and
   * again as rootLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MyLinearLayout adLayer;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final LinearLayout adUnlock;

  @NonNull
  public final MyLinearLayout buyVip;

  @NonNull
  public final MyLinearLayout freeButton;

  @NonNull
  public final TextView freeHint;

  @NonNull
  public final MyLinearLayout freeLayer;

  @NonNull
  public final LinearLayout freeVip;

  @NonNull
  public final TextView hint;

  @NonNull
  public final CheckBox onHint;

  /**
   * Only stores what bind has already found and checked, so a direct caller gets no lookups or
   * null checks.
   */
  public LayerUnlockBaseBinding(@NonNull FrameLayout rootView, @NonNull MyLinearLayout adLayer,
      @NonNull LinearLayout adLayout, @NonNull LinearLayout adUnlock,
      @NonNull MyLinearLayout buyVip, @NonNull MyLinearLayout freeButton,
      @NonNull TextView freeHint, @NonNull MyLinearLayout freeLayer,
      @NonNull LinearLayout freeVip, @NonNull TextView hint, @NonNull ImageView ivBack,
      @NonNull CardView layerLine, @NonNull CheckBox onHint, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.adLayer = adLayer;
    this.adLayout = adLayout;
    this.adUnlock = adUnlock;
    this.buyVip = buyVip;
    this.freeButton = freeButton;
    this.freeHint = freeHint;
    this.freeLayer = freeLayer;
    this.freeVip = freeVip;
    this.hint = hint;
    this.onHint = onHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attachToRoot false, the root comes back detached, so the caller must
   * add getRoot to a container itself.
   */
  @NonNull
  public static LayerUnlockBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layer_unlock_base, null, false));
  }

  @NonNull
  public static LayerUnlockBaseBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup so that, after a break, the code below the block can name
    // the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw. The first absent ID in this order is the one named; for example, if free_hint and
    // on_hint are both missing, free_hint is reported.
    missingId: {
      id = R.id.ad_layer;
      MyLinearLayout adLayer = rootView.findViewById(id);
      if (adLayer == null) {
        break missingId;
      }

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

      id = R.id.free_button;
      MyLinearLayout freeButton = rootView.findViewById(id);
      if (freeButton == null) {
        break missingId;
      }

      id = R.id.free_hint;
      TextView freeHint = rootView.findViewById(id);
      if (freeHint == null) {
        break missingId;
      }

      id = R.id.free_layer;
      MyLinearLayout freeLayer = rootView.findViewById(id);
      if (freeLayer == null) {
        break missingId;
      }

      id = R.id.freeVip;
      LinearLayout freeVip = rootView.findViewById(id);
      if (freeVip == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layer_line;
      CardView layerLine = rootView.findViewById(id);
      if (layerLine == null) {
        break missingId;
      }

      id = R.id.on_hint;
      CheckBox onHint = rootView.findViewById(id);
      if (onHint == null) {
        break missingId;
      }

      // Both casts need a FrameLayout root; any other root type throws ClassCastException here,
      // and only after all twelve lookups have passed.
      return new LayerUnlockBaseBinding((FrameLayout) rootView, adLayer, adLayout, adUnlock,
          buyVip, freeButton, freeHint, freeLayer, freeVip, hint, ivBack, layerLine, onHint,
          (FrameLayout) rootView);
    }
    // getResourceName gives the full package:type/entry form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
