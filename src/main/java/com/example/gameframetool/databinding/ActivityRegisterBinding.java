/*
 * Wraps the activity_register view tree, which adds an SMS code input and a send control to the
 * phone, password and agreement views. inflate builds it detached and calls bind, which looks up
 * eight ids in order and throws on the first one missing. The binding then gives callers final
 * references to every found view and to the root LinearLayout.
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

public final class ActivityRegisterBinding implements ViewBinding {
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
  public final EditText smsCode;

  @NonNull
  public final TextView smsCodeSend;

  /**
   * Expects views that are already found; bind verifies them before calling, so direct
   * construction skips that check.
   */
  public ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agree,
      @NonNull TextView agreement, @NonNull EditText phone, @NonNull TextView privacy,
      @NonNull EditText pwd, @NonNull MyLinearLayout register, @NonNull EditText smsCode,
      @NonNull TextView smsCodeSend) {
    this.rootView = rootView;
    this.agree = agree;
    this.agreement = agreement;
    this.phone = phone;
    this.privacy = privacy;
    this.pwd = pwd;
    this.register = register;
    this.smsCode = smsCode;
    this.smsCodeSend = smsCodeSend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, inflate returns the layout's own root rather than
    // a parent, so bind receives the LinearLayout it casts.
    return bind(inflater.inflate(R.layout.activity_register, null, false));
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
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
      MyLinearLayout register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      id = R.id.sms_code;
      EditText smsCode = rootView.findViewById(id);
      if (smsCode == null) {
        break missingId;
      }

      // This is the last lookup, so a layout missing both sms_code and sms_code_send reports only
      // sms_code; the lookup order decides which id is reported when several are absent.
      id = R.id.sms_code_send;
      TextView smsCodeSend = rootView.findViewById(id);
      if (smsCodeSend == null) {
        break missingId;
      }

      return new ActivityRegisterBinding((LinearLayout) rootView, agree, agreement, phone, privacy,
          pwd, register, smsCode, smsCodeSend);
    }
    // Example: if all ids through register resolve but sms_code is absent, id equals R.id.sms_code
    // and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
