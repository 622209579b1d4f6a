/*
 * Wraps the activity_register2 view tree: phone and password inputs, two checkboxes, two text
 * views and a MyLinearLayout. inflate builds the tree detached and passes it to bind, which
 * resolves seven ids in a fixed order and fails at the first null. Callers read the inputs and
 * controls through the final fields, and getRoot returns the LinearLayout to attach.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;

public final class ActivityRegister2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox agree;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final EditText pwd;

  @NonNull
  public final MyLinearLayout register;

  @NonNull
  public final CheckBox savePwd;

  /**
   * The fields are final and set once here, so the binding always refers to the views it was built
   * with.
   */
  public ActivityRegister2Binding(@NonNull LinearLayout rootView, @NonNull CheckBox agree,
      @NonNull TextView agreement, @NonNull EditText phone, @NonNull TextView privacy,
      @NonNull EditText pwd, @NonNull MyLinearLayout register, @NonNull CheckBox savePwd) {
    this.rootView = rootView;
    this.agree = agree;
    this.agreement = agreement;
    this.phone = phone;
    this.privacy = privacy;
    this.pwd = pwd;
    this.register = register;
    this.savePwd = savePwd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegister2Binding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_register2, null, false));
  }

  @NonNull
  public static ActivityRegister2Binding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // Each step overwrites id before its lookup, so after a break id names the missing view and
    // not an earlier one that was found.
    missingId: {
      id = R.id.agree;
      CheckBox agree = rootView.findViewById(id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.agreement;
      TextView agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.pwd;
      EditText pwd = rootView.findViewById(id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.register;
      // The register id must be a MyLinearLayout; another view type under that id makes this
      // assignment throw ClassCastException.
      MyLinearLayout register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      id = R.id.savePwd;
      CheckBox savePwd = rootView.findViewById(id);
      if (savePwd == null) {
        break missingId;
      }

      return new ActivityRegister2Binding((LinearLayout) rootView, agree, agreement, phone, privacy,
          pwd, register, savePwd);
    }
    // Example: if agree, agreement and phone resolve but privacy does not, id equals R.id.privacy
    // and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
