/*
 * Binds activity_sign_hint. bind finds a TextView under R.id.des2 and a WebView under
 * R.id.desWebview inside the LinearLayout root, then stores them in final fields. The first id it
 * cannot find ends bind with a NullPointerException that names it.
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

public final class ActivitySignHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView des2;

  /**
   * Holds the WebView found under R.id.desWebview.
   */
  @NonNull
  public final WebView webView;

  public ActivitySignHintBinding(@NonNull LinearLayout rootView, @NonNull TextView des2,
      @NonNull WebView desWebview) {
    this.rootView = rootView;
    this.des2 = des2;
    this.webView = desWebview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent; the caller attaches getRoot().
    return bind(inflater.inflate(R.layout.activity_sign_hint, null, false));
  }

  @NonNull
  public static ActivitySignHintBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // des2 is checked before desWebview, so the message names des2 when both are missing.
    missingId: {
      id = R.id.des2;
      TextView des2 = rootView.findViewById(id);
      if (des2 == null) {
        break missingId;
      }

      id = R.id.desWebview;
      WebView desWebview = rootView.findViewById(id);
      if (desWebview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivitySignHintBinding((LinearLayout) rootView, des2, desWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
