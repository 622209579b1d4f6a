/*
 * Wraps the activity_power view tree. inflate builds it without a parent and calls bind, which
 * finds des_web, layer, ok, power_hint and refuse in that order and throws on the first one
 * absent. The returned binding exposes those views and the root LinearLayout through final fields
 * and getRoot.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;

public final class ActivityPowerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView desWeb;

  @NonNull
  public final LinearLayout layer;

  @NonNull
  public final MyLinearLayout ok;

  @NonNull
  public final TextView powerHint;

  @NonNull
  public final TextView refuse;

  /**
   * Takes views that are already resolved; bind is the path that checks them, so building an
   * instance directly skips the missing-view check.
   */
  public ActivityPowerBinding(@NonNull LinearLayout rootView, @NonNull WebView desWeb,
      @NonNull LinearLayout layer, @NonNull MyLinearLayout ok, @NonNull TextView powerHint,
      @NonNull TextView refuse) {
    this.rootView = rootView;
    this.desWeb = desWeb;
    this.layer = layer;
    this.ok = ok;
    this.powerHint = powerHint;
    this.refuse = refuse;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_power, null, false));
  }

  @NonNull
  public static ActivityPowerBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.des_web;
      WebView desWeb = rootView.findViewById(id);
      if (desWeb == null) {
        break missingId;
      }

      id = R.id.layer;
      LinearLayout layer = rootView.findViewById(id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.ok;
      // The ok id must resolve to a MyLinearLayout; a view of another type there makes the
      // assignment throw ClassCastException.
      MyLinearLayout ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.power_hint;
      TextView powerHint = rootView.findViewById(id);
      if (powerHint == null) {
        break missingId;
      }

      id = R.id.refuse;
      TextView refuse = rootView.findViewById(id);
      if (refuse == null) {
        break missingId;
      }

      return new ActivityPowerBinding((LinearLayout) rootView, desWeb, layer, ok, powerHint,
          refuse);
    }
    // Example: with des_web and layer found but ok missing, the break leaves id at R.id.ok and the
    // exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
