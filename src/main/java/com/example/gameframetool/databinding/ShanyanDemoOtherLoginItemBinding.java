/*
 * Binds the shanyan_demo_other_login_item layout, a RelativeLayout root that must contain a
 * TextView with ID other_login. bind checks that this view exists before it builds the binding,
 * which keeps only the root for getRoot.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

public final class ShanyanDemoOtherLoginItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ShanyanDemoOtherLoginItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView otherLogin) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ShanyanDemoOtherLoginItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.shanyan_demo_other_login_item, null, false));
  }

  @NonNull
  public static ShanyanDemoOtherLoginItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required child; if it is absent, control leaves the block with id still
      // set to R.id.other_login.
      id = R.id.other_login;
      TextView otherLogin = rootView.findViewById(id);
      if (otherLogin == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after the check, so a missing other_login is reported
      // before a wrong root type.
      return new ShanyanDemoOtherLoginItemBinding((RelativeLayout) rootView, otherLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
