/*
 * Binds the activity_login2 layout: the agree and save_pwd checkboxes, the phone and pwd inputs,
 * the agreement, privacy and register texts, and a MyLinearLayout login control under a
 * LinearLayout root. bind resolves these ids in the order agree, agreement, login, phone, privacy,
 * pwd, register, save_pwd. It throws NullPointerException with the resource name of the first
 * absent one, and builds the binding only when all are found. inflate creates a parentless tree
 * for bind, and getRoot returns the top-level LinearLayout.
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

public final class ActivityLogin2Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox agree;

    @NonNull
    public final TextView agreement;

    @NonNull
    public final MyLinearLayout login;

    @NonNull
    public final EditText phone;

    @NonNull
    public final TextView privacy;

    @NonNull
    public final EditText pwd;

    @NonNull
    public final TextView register;

    @NonNull
    public final CheckBox savePwd;

    /**
     * Field names match the layout ids in camel case, e.g. save_pwd becomes savePwd, unlike
     * ActivityLoginBinding, which stores several of the same ids under other names.
     */
    public ActivityLogin2Binding(@NonNull LinearLayout rootView, @NonNull CheckBox agree,
                                  @NonNull TextView agreement, @NonNull MyLinearLayout login, @NonNull EditText phone,
                                  @NonNull TextView privacy, @NonNull EditText pwd, @NonNull TextView register,
                                  @NonNull CheckBox savePwd) {
        this.rootView = rootView;
        this.agree = agree;
        this.agreement = agreement;
        this.login = login;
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
    public static ActivityLogin2Binding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_login2, null, false));
    }

    @NonNull
    public static ActivityLogin2Binding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.agree;
            CheckBox agree = (CheckBox) rootView.findViewById(id);
            if (agree == null) {
                break missingId;
            }

            id = R.id.agreement;
            TextView agreement = (TextView) rootView.findViewById(id);
            if (agreement == null) {
                break missingId;
            }

            id = R.id.login;
            // login is cast to the custom MyLinearLayout; a plain LinearLayout under this id
            // throws ClassCastException instead of the missing-view error.
            MyLinearLayout login = (MyLinearLayout) rootView.findViewById(id);
            if (login == null) {
                break missingId;
            }

            id = R.id.phone;
            EditText phone = (EditText) rootView.findViewById(id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.privacy;
            TextView privacy = (TextView) rootView.findViewById(id);
            if (privacy == null) {
                break missingId;
            }

            id = R.id.pwd;
            EditText pwd = (EditText) rootView.findViewById(id);
            if (pwd == null) {
                break missingId;
            }

            id = R.id.register;
            TextView register = (TextView) rootView.findViewById(id);
            if (register == null) {
                break missingId;
            }

            id = R.id.save_pwd;
            // save_pwd is the last lookup, so it is reported only when every earlier id resolved;
            // e.g. a layout missing both privacy and save_pwd reports privacy.
            CheckBox savePwd = (CheckBox) rootView.findViewById(id);
            if (savePwd == null) {
                break missingId;
            }

            // The root must be a LinearLayout, and the views found above are passed in the
            // constructor's parameter order.
            return new ActivityLogin2Binding((LinearLayout) rootView, agree, agreement, login, phone,
                    privacy, pwd, register, savePwd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
