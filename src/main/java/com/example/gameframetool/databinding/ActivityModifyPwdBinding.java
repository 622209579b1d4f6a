/*
 * Binds the activity_modify_pwd layout, giving typed access to three EditTexts and a
 * MyLinearLayout submit control. bind resolves old, pwd, pwd2 and submit in that order. It either
 * returns the complete binding or throws naming the first missing id. Reading and comparing the
 * entered text is left to the caller.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;

public final class ActivityModifyPwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * old, pwd and pwd2 are independent EditTexts; no input rules or matching between them are set
   * by this binding.
   */
  @NonNull
  public final EditText old;

  @NonNull
  public final EditText pwd;

  @NonNull
  public final EditText pwd2;

  @NonNull
  public final MyLinearLayout submit;

  public ActivityModifyPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText old,
      @NonNull EditText pwd, @NonNull EditText pwd2, @NonNull MyLinearLayout submit) {
    this.rootView = rootView;
    this.old = old;
    this.pwd = pwd;
    this.pwd2 = pwd2;
    this.submit = submit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_modify_pwd, null, false));
  }

  @NonNull
  public static ActivityModifyPwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null, so if old and pwd are both missing only old is reported.
      id = R.id.old;
      EditText old = rootView.findViewById(id);
      if (old == null) {
        break missingId;
      }

      id = R.id.pwd;
      EditText pwd = rootView.findViewById(id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.pwd2;
      EditText pwd2 = rootView.findViewById(id);
      if (pwd2 == null) {
        break missingId;
      }

      id = R.id.submit;
      MyLinearLayout submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // All four children were found, and the root must be a LinearLayout for this cast to pass.
      return new ActivityModifyPwdBinding((LinearLayout) rootView, old, pwd, pwd2, submit);
    }
    // Reached only through a break, so id holds the single missing view, for example R.id.pwd2 if
    // that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
