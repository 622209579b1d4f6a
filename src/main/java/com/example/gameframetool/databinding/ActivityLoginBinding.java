/*
 * Binds the activity_login layout, which has the same controls as ActivityLogin2Binding plus a
 * help text. bind resolves agree, agreement, help, login, phone, privacy, pwd, register and
 * save_pwd in that order and throws NullPointerException with the resource name of the first
 * absent one. Only then does it build the binding around the top-level LinearLayout. Three fields
 * are renamed from their ids: agreeCheck holds agree, loginButton holds login and pwdEdit holds
 * pwd. inflate creates a parentless tree for bind.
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

public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox agreeCheck;

    @NonNull
    public final TextView agreement;

    @NonNull
    public final TextView help;

    @NonNull
    public final MyLinearLayout loginButton;

    @NonNull
    public final EditText phone;

    @NonNull
    public final TextView privacy;

    @NonNull
    public final EditText pwdEdit;

    @NonNull
    public final TextView register;

    @NonNull
    public final CheckBox savePwd;

    /**
     * Arguments are stored in the order received. help sits between agreement and login, and both
     * it and agreement are TextViews, so the call in bind must keep this position or a TextView
     * would land in the wrong field without a compile error.
     */
    public ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox agree,
                                 @NonNull TextView agreement, @NonNull TextView help, @NonNull MyLinearLayout login,
                                 @NonNull EditText phone, @NonNull TextView privacy, @NonNull EditText pwd,
                                 @NonNull TextView register, @NonNull CheckBox savePwd) {
        this.rootView = rootView;
        this.agreeCheck = agree;
        this.agreement = agreement;
        this.help = help;
        this.loginButton = login;
        this.phone = phone;
        this.privacy = privacy;
        this.pwdEdit = pwd;
        this.register = register;
        this.savePwd = savePwd;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_login, null, false));
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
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

            // help is checked third; a layout that lacks it fails here even if it has every view
            // ActivityLogin2Binding needs.
            id = R.id.help;
            TextView help = (TextView) rootView.findViewById(id);
            if (help == null) {
                break missingId;
            }

            id = R.id.login;
            // The cast requires the view under login to be a MyLinearLayout; a plain LinearLayout
            // throws ClassCastException rather than the missing-view error.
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
            CheckBox savePwd = (CheckBox) rootView.findViewById(id);
            if (savePwd == null) {
                break missingId;
            }

            // Every argument is non-null here, satisfying the constructor's @NonNull parameters;
            // the root cast fails with ClassCastException if the layout's top element is not a
            // LinearLayout.
            return new ActivityLoginBinding((LinearLayout) rootView, agree, agreement, help, login,
                    phone, privacy, pwd, register, savePwd);
        }
        // getResourceName turns the numeric id into its full resource name of the form
        // package:id/entry, e.g. one ending in id/save_pwd when only save_pwd is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
