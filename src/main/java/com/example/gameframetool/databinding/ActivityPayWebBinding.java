/*
 * Wraps the activity_pay_web view tree. bind looks up the ad container and then the web view, in
 * that order, and the binding keeps the web view and the root for callers.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

public final class ActivityPayWebBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  public ActivityPayWebBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ad,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayWebBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_pay_web, null, false));
  }

  @NonNull
  public static ActivityPayWebBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      // If the layout lacks the ad view, bind throws before the web view is even looked up, and
      // the message names ad.
      id = R.id.ad;
      FrameLayout ad = rootView.findViewById(id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; otherwise the break leaves id at whichever lookup
      // returned null, and the thrown message names that view.
      return new ActivityPayWebBinding((LinearLayout) rootView, ad, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
