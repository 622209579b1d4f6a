/*
 * Binds the user profile editing screen: avatar, nickname input, birthday text, two gender radio
 * buttons and a save button under a LinearLayout root. inflate creates the tree without a parent,
 * and bind finds the six child views by id, stopping at the first missing one. getRoot returns the
 * root so the activity can display it.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;

/**
 * 用户资料  性别 昵称 生日
 */
public final class ActivityUserInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView birthday;

    /**
     * female and male are bound as two independent RadioButton fields; this binding does not link
     * them to each other.
     */
    @NonNull
    public final RadioButton female;

    /**
     * 性别
     */
    @NonNull
    public final RadioButton male;

    /**
     * 昵称
     */
    @NonNull
    public final EditText nickname;

    @NonNull
    public final MyLinearLayout saveInfo;

    @NonNull
    public final ImageView userImage;

    public ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView birthday,
            @NonNull RadioButton female, @NonNull RadioButton male, @NonNull EditText nickname,
            @NonNull MyLinearLayout saveInfo, @NonNull ImageView userImage) {
        this.rootView = rootView;
        this.birthday = birthday;
        this.female = female;
        this.male = male;
        this.nickname = nickname;
        this.saveInfo = saveInfo;
        this.userImage = userImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the new root detached, ready to be set as
        // the activity's content.
        return bind(inflater.inflate(R.layout.activity_user_info, null, false));
    }

    @NonNull
    public static ActivityUserInfoBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the id of the lookup in progress, so a break leaves the failing id
        // behind for the error message.
        missingId: {
            id = R.id.birthday;
            TextView birthday = rootView.findViewById(id);
            if (birthday == null) {
                break missingId;
            }

            id = R.id.female;
            RadioButton female = rootView.findViewById(id);
            if (female == null) {
                break missingId;
            }

            id = R.id.male;
            RadioButton male = rootView.findViewById(id);
            if (male == null) {
                break missingId;
            }

            id = R.id.nickname;
            EditText nickname = rootView.findViewById(id);
            if (nickname == null) {
                break missingId;
            }

            id = R.id.save_info;
            MyLinearLayout saveInfo = rootView.findViewById(id);
            if (saveInfo == null) {
                break missingId;
            }

            id = R.id.userImage;
            ImageView userImage = rootView.findViewById(id);
            if (userImage == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type fails here with
            // ClassCastException.
            return new ActivityUserInfoBinding((LinearLayout) rootView, birthday, female, male,
                    nickname, saveInfo, userImage);
        }
        // Reached only after a break. For example, with no save_info view, the four lookups before
        // it succeed, id holds R.id.save_info, and the message names its resource, such as
        // package:id/save_info.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
