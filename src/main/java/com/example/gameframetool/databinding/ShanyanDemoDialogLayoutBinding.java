/*
 * Wraps the shanyan_demo_dialog_layout layout, whose RelativeLayout root is the only view held;
 * bind does no child lookups.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

public final class ShanyanDemoDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ShanyanDemoDialogLayoutBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShanyanDemoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.shanyan_demo_dialog_layout, null, false));
  }

  @NonNull
  public static ShanyanDemoDialogLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // A null root throws a NullPointerException with the message rootView instead of failing
      // inside the cast.
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new ShanyanDemoDialogLayoutBinding((RelativeLayout) rootView);
  }
}
