/*
 * Wraps the activity_power2 view tree: a checkbox, a web view, text views and a MyLinearLayout
 * inside a root LinearLayout. inflate builds the tree detached and calls bind, which looks up
 * eight ids in a fixed order and stops at the first null. The resulting binding holds final
 * references that callers reach through its fields and getRoot.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;

public final class ActivityPower2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox agree;

  @NonNull
  public final WebView desWeb;

  @NonNull
  public final LinearLayout layer;

  @NonNull
  public final MyLinearLayout ok;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView powerHint;

  @NonNull
  public final TextView refuse;

  public ActivityPower2Binding(@NonNull LinearLayout rootView, @NonNull CheckBox agree,
      @NonNull TextView des, @NonNull WebView desWeb, @NonNull LinearLayout layer,
      @NonNull MyLinearLayout ok, @NonNull TextView okText, @NonNull TextView powerHint,
      @NonNull TextView refuse) {
    this.rootView = rootView;
    this.agree = agree;
    this.desWeb = desWeb;
    this.layer = layer;
    this.ok = ok;
    this.okText = okText;
    this.powerHint = powerHint;
    this.refuse = refuse;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPower2Binding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_power2, null, false));
  }

  @NonNull
  public static ActivityPower2Binding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.agree;
      CheckBox agree = rootView.findViewById(id);
      if (agree == null) {
        break missingId;
      }

      // The des text view must exist for bind to succeed.
      id = R.id.des;
      TextView des = rootView.findViewById(id);
      if (des == null) {
        break missingId;
      }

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

      // findViewById is generic, so if another view class holds the ok id, this assignment to
      // MyLinearLayout throws ClassCastException rather than the missing-view exception.
      id = R.id.ok;
      MyLinearLayout ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.ok_text;
      TextView okText = rootView.findViewById(id);
      if (okText == null) {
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

      return new ActivityPower2Binding((LinearLayout) rootView, agree, des, desWeb, layer, ok,
          okText, powerHint, refuse);
    }
    // Example: if agree and des are found but des_web is missing, id still equals R.id.des_web, so
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
