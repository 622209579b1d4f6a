/*
 * Binds the activity_invite layout: the text views code, code_copy and hint, a MyWebView notice,
 * and the LinearLayout containers copy_url, qq, save and wx under a LinearLayout root. bind looks
 * up these ids in a fixed order and throws NullPointerException with the resource name of the
 * first absent one. Otherwise it passes every view to the constructor. inflate creates a
 * parentless tree and delegates to bind.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyWebView;

public final class ActivityInviteBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView code;

    @NonNull
    public final TextView codeCopy;

    @NonNull
    public final LinearLayout copyUrl;

    @NonNull
    public final TextView hint;

    @NonNull
    public final MyWebView notice;

    @NonNull
    public final LinearLayout qq;

    @NonNull
    public final LinearLayout wx;

    /**
     * Argument order must follow the call at the end of bind; several parameters share the types
     * TextView and LinearLayout, so swapping two of them would still compile and put views in the
     * wrong fields.
     */
    public ActivityInviteBinding(@NonNull LinearLayout rootView, @NonNull TextView code,
                                  @NonNull TextView codeCopy, @NonNull LinearLayout copyUrl, @NonNull TextView hint,
                                  @NonNull MyWebView notice, @NonNull LinearLayout qq, @NonNull LinearLayout save,
                                  @NonNull LinearLayout wx) {
        this.rootView = rootView;
        this.code = code;
        this.codeCopy = codeCopy;
        this.copyUrl = copyUrl;
        this.hint = hint;
        this.notice = notice;
        this.qq = qq;
        this.wx = wx;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_invite, null, false));
    }

    @NonNull
    public static ActivityInviteBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.code;
            TextView code = (TextView) rootView.findViewById(id);
            if (code == null) {
                break missingId;
            }

            id = R.id.code_copy;
            TextView codeCopy = (TextView) rootView.findViewById(id);
            if (codeCopy == null) {
                break missingId;
            }

            id = R.id.copy_url;
            LinearLayout copyUrl = (LinearLayout) rootView.findViewById(id);
            if (copyUrl == null) {
                break missingId;
            }

            id = R.id.hint;
            TextView hint = (TextView) rootView.findViewById(id);
            if (hint == null) {
                break missingId;
            }

            id = R.id.notice;
            // notice is cast to the custom MyWebView, so a plain WebView with this id throws
            // ClassCastException.
            MyWebView notice = (MyWebView) rootView.findViewById(id);
            if (notice == null) {
                break missingId;
            }

            id = R.id.qq;
            LinearLayout qq = (LinearLayout) rootView.findViewById(id);
            if (qq == null) {
                break missingId;
            }

            // save is required like every other id here; if it is absent, bind throws and no
            // binding is created.
            id = R.id.save;
            LinearLayout save = (LinearLayout) rootView.findViewById(id);
            if (save == null) {
                break missingId;
            }

            id = R.id.wx;
            LinearLayout wx = (LinearLayout) rootView.findViewById(id);
            if (wx == null) {
                break missingId;
            }

            // Reached only after every lookup has returned non-null; the root cast fails with
            // ClassCastException for any root type other than LinearLayout.
            return new ActivityInviteBinding((LinearLayout) rootView, code, codeCopy, copyUrl, hint,
                    notice, qq, save, wx);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
