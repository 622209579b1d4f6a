/*
 * Holds a typed reference to the FrameLayout root of the init_ad layout. bind requires an
 * ImageView with ID image and a MyLinearLayout with ID skip, checking image first. The resulting
 * binding exposes only the root.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;

public final class InitAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public InitAdBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull MyLinearLayout skip) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InitAdBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so the caller attaches getRoot() to its own
    // container.
    return bind(inflater.inflate(R.layout.init_ad, null, false));
  }

  @NonNull
  public static InitAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.skip;
      MyLinearLayout skip = (MyLinearLayout) rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      // Both children were found, so the constructor receives non-null arguments, as its @NonNull
      // annotations require.
      return new InitAdBinding((FrameLayout) rootView, image, skip);
    }
    // id holds R.id.image or R.id.skip, whichever lookup broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
