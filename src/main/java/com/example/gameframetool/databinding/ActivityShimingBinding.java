/*
 * Binds the activity_shiming layout. inflate produces a parentless tree and bind resolves four
 * children in order: R.id.cardNum, R.id.des_web, R.id.name and R.id.submit. Any lookup that
 * returns null aborts with a NullPointerException naming that id. Otherwise the views and the
 * LinearLayout root go into final fields that never change afterwards.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;

public final class ActivityShimingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText cardNum;

  /**
   * Holds the WebView found under R.id.des_web; the constructor parameter is named desWeb.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final EditText name;

  @NonNull
  public final MyLinearLayout submit;

  public ActivityShimingBinding(@NonNull LinearLayout rootView, @NonNull EditText cardNum,
      @NonNull WebView desWeb, @NonNull EditText name, @NonNull MyLinearLayout submit) {
    this.rootView = rootView;
    this.cardNum = cardNum;
    this.webView = desWeb;
    this.name = name;
    this.submit = submit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShimingBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root unattached, so the caller adds getRoot() to the screen.
    return bind(inflater.inflate(R.layout.activity_shiming, null, false));
  }

  @NonNull
  public static ActivityShimingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Example: a layout with cardNum and des_web but no name breaks out with id equal to
    // R.id.name, so submit is never looked up and the message names name.
    missingId: {
      id = R.id.cardNum;
      EditText cardNum = rootView.findViewById(id);
      if (cardNum == null) {
        break missingId;
      }

      id = R.id.des_web;
      WebView desWeb = rootView.findViewById(id);
      if (desWeb == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.submit;
      MyLinearLayout submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityShimingBinding((LinearLayout) rootView, cardNum, desWeb, name, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
