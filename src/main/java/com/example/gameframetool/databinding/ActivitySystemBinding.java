/*
 * Gives the system settings screen direct references to its views so callers skip repeated
 * lookups. inflate builds the tree from R.layout.activity_system and passes it to bind. bind finds
 * each of the seven required children by id, and only when all are found does it call the
 * constructor, which stores them in final fields. getRoot returns the outer LinearLayout so the
 * activity can display it.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;

/**
 * 系统设置
 */
public final class ActivitySystemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout about;

    @NonNull
    public final TextView appInfo;

    /**
     * 注销账号
     */
    @NonNull
    public final TextView delUser;

    /**
     * 浮窗开关
     */
    @NonNull
    public final Switch floatSwitch;

    @NonNull
    public final TextView modifyPwd;

    /**
     * 退出账号
     */
    @NonNull
    public final MyLinearLayout outLogin;

    @NonNull
    public final TextView shiming;

    public ActivitySystemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout about,
            @NonNull TextView appInfo, @NonNull TextView delUser, @NonNull Switch floatSwitch,
            @NonNull TextView modifyPwd, @NonNull MyLinearLayout outLogin,
            @NonNull TextView shiming) {
        this.rootView = rootView;
        this.about = about;
        this.appInfo = appInfo;
        this.delUser = delUser;
        this.floatSwitch = floatSwitch;
        this.modifyPwd = modifyPwd;
        this.outLogin = outLogin;
        this.shiming = shiming;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySystemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with attachToRoot false returns the inflated root itself,
        // unattached, so the caller decides where it goes; no parent is available here to resolve
        // the root's layout_* attributes.
        return bind(inflater.inflate(R.layout.activity_system, null, false));
    }

    @NonNull
    public static ActivitySystemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step stores its id before searching, so a break leaves id naming the first view
        // that was not found. The lookups run in this fixed order, which decides which id is
        // reported when several are missing.
        missingId: {
            id = R.id.about;
            LinearLayout about = rootView.findViewById(id);
            if (about == null) {
                break missingId;
            }

            id = R.id.appInfo;
            TextView appInfo = rootView.findViewById(id);
            if (appInfo == null) {
                break missingId;
            }

            id = R.id.del_user;
            TextView delUser = rootView.findViewById(id);
            if (delUser == null) {
                break missingId;
            }

            id = R.id.floatSwitch;
            Switch floatSwitch = rootView.findViewById(id);
            if (floatSwitch == null) {
                break missingId;
            }

            id = R.id.modify_pwd;
            TextView modifyPwd = rootView.findViewById(id);
            if (modifyPwd == null) {
                break missingId;
            }

            id = R.id.outLogin;
            MyLinearLayout outLogin = rootView.findViewById(id);
            if (outLogin == null) {
                break missingId;
            }

            id = R.id.shiming;
            TextView shiming = rootView.findViewById(id);
            if (shiming == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // here with ClassCastException.
            return new ActivitySystemBinding((LinearLayout) rootView, about, appInfo, delUser,
                    floatSwitch, modifyPwd, outLogin, shiming);
        }
        // Reached only through a break. For example, with no del_user view, every earlier lookup
        // succeeds, id holds R.id.del_user, and the message ends with its full resource name in
        // the form package:id/del_user.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
