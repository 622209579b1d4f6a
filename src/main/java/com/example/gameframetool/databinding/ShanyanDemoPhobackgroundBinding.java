/*
 * Wraps the shanyan_demo_phobackground layout, whose RelativeLayout root is the only view held;
 * bind does no child lookups.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

public final class ShanyanDemoPhobackgroundBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ShanyanDemoPhobackgroundBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShanyanDemoPhobackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.shanyan_demo_phobackground, null, false));
  }

  @NonNull
  public static ShanyanDemoPhobackgroundBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // A null root throws a NullPointerException with the message rootView before the cast is
      // reached.
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new ShanyanDemoPhobackgroundBinding((RelativeLayout) rootView);
  }
}
