/*
 * Gives typed, final references to the views of the activity_forget_pwd layout: the phone,
 * SMS-code and two password inputs, the phone label, the send control and the submit container.
 * inflate builds the view tree without a parent and passes it to bind. bind resolves each required
 * view by id in a fixed order and builds the binding only when every lookup succeeds. On the first
 * failed lookup it throws a NullPointerException carrying that id's resource name, so it never
 * returns a half-filled binding. getRoot hands back the top-level LinearLayout.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;

public final class ActivityForgetPwdBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText phone;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final EditText pwd;

    @NonNull
    public final EditText pwd2;

    @NonNull
    public final EditText smsCode;

    @NonNull
    public final TextView smsCodeSend;

    @NonNull
    public final MyLinearLayout submit;

    /**
     * Every argument is expected non-null and is stored as given; bind is the path that supplies
     * them after its checks, and calling this constructor directly skips those missing-view
     * checks.
     */
    public ActivityForgetPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText phone,
                                     @NonNull TextView phoneText, @NonNull EditText pwd, @NonNull EditText pwd2, @NonNull EditText smsCode,
                                     @NonNull TextView smsCodeSend, @NonNull MyLinearLayout submit) {
        this.rootView = rootView;
        this.phone = phone;
        this.phoneText = phoneText;
        this.pwd = pwd;
        this.pwd2 = pwd2;
        this.smsCode = smsCode;
        this.smsCodeSend = smsCodeSend;
        this.submit = submit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false yields a detached tree, whose root goes straight
        // to bind.
        return bind(inflater.inflate(R.layout.activity_forget_pwd, null, false));
    }

    @NonNull
    public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        // Each step sets id before its lookup, so when a check breaks out, id still names the
        // absent view; e.g. if phone and phone_text resolve but pwd does not, id is R.id.pwd.
        missingId: {
            id = R.id.phone;
            EditText phone = (EditText) rootView.findViewById(id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.phone_text;
            TextView phoneText = (TextView) rootView.findViewById(id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.pwd;
            EditText pwd = (EditText) rootView.findViewById(id);
            if (pwd == null) {
                break missingId;
            }

            id = R.id.pwd2;
            EditText pwd2 = (EditText) rootView.findViewById(id);
            if (pwd2 == null) {
                break missingId;
            }

            id = R.id.sms_code;
            EditText smsCode = (EditText) rootView.findViewById(id);
            if (smsCode == null) {
                break missingId;
            }

            id = R.id.sms_code_send;
            TextView smsCodeSend = (TextView) rootView.findViewById(id);
            if (smsCodeSend == null) {
                break missingId;
            }

            id = R.id.submit;
            MyLinearLayout submit = (MyLinearLayout) rootView.findViewById(id);
            if (submit == null) {
                break missingId;
            }

            // The root cast expects the layout's top element to be a LinearLayout; any other root
            // type fails here with ClassCastException rather than the missing-view error.
            return new ActivityForgetPwdBinding((LinearLayout) rootView, phone, phoneText, pwd, pwd2,
                    smsCode, smsCodeSend, submit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
