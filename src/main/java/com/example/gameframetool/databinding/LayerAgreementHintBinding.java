/*
 * Binds the views of the layer_agreement_hint layout, a LinearLayout holding a WebView and further
 * views, to typed final fields. inflate creates the tree without a parent and passes it to bind.
 * bind looks up four ids in order and stops at the first missing one with a NullPointerException
 * naming it. When all are found, the constructor stores them together with the root.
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

public final class LayerAgreementHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView hintWeb;

  @NonNull
  public final LinearLayout layer;

  @NonNull
  public final TextView nextApp;

  @NonNull
  public final TextView ok;

  public LayerAgreementHintBinding(@NonNull LinearLayout rootView, @NonNull WebView hintWeb,
      @NonNull LinearLayout layer, @NonNull TextView nextApp, @NonNull TextView ok) {
    this.rootView = rootView;
    this.hintWeb = hintWeb;
    this.layer = layer;
    this.nextApp = nextApp;
    this.ok = ok;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerAgreementHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the caller decides where getRoot() is attached.
    return bind(inflater.inflate(R.layout.layer_agreement_hint, null, false));
  }

  @NonNull
  public static LayerAgreementHintBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after a break the code after the block can name the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.hint_web;
      WebView hintWeb = rootView.findViewById(id);
      if (hintWeb == null) {
        break missingId;
      }

      // layer is a LinearLayout inside the root, found by id, and is separate from rootView.
      id = R.id.layer;
      LinearLayout layer = rootView.findViewById(id);
      if (layer == null) {
        break missingId;
      }

      id = R.id.next_app;
      TextView nextApp = rootView.findViewById(id);
      if (nextApp == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      // The LinearLayout cast is the only root check and runs after all four lookups succeed.
      return new LayerAgreementHintBinding((LinearLayout) rootView, hintWeb, layer, nextApp, ok);
    }
    // Only a break reaches here. If hint_web and ok are both missing, the message names hint_web
    // because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
