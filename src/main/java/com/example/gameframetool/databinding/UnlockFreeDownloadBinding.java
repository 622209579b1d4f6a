/*
 * Wraps the unlock_free_download layout. inflate parses the layout with no parent, then bind looks
 * up five required child views by id. bind either builds the binding or throws an exception naming
 * the first id it could not find. getRoot hands back the root LinearLayout given to the
 * constructor.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;

public final class UnlockFreeDownloadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public UnlockFreeDownloadBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLayout,
            @NonNull MyLinearLayout buyVip, @NonNull ImageView ivBack, @NonNull MyLinearLayout layerLine,
            @NonNull LinearLayout mainLayout, @NonNull CheckBox savePwd) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static UnlockFreeDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the inflated view detached, so the caller
        // must add getRoot() to a container itself.
        return bind(inflater.inflate(R.layout.unlock_free_download, null, false));
    }

    @NonNull
    public static UnlockFreeDownloadBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // A missing view breaks out of this block, which skips the return and reaches the throw
        // below with id still set to the lookup that failed.
        missingId: {
            id = R.id.ad_layout;
            LinearLayout adLayout = rootView.findViewById(id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.buy_vip;
            MyLinearLayout buyVip = rootView.findViewById(id);
            if (buyVip == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layer_line;
            MyLinearLayout layerLine = rootView.findViewById(id);
            if (layerLine == null) {
                break missingId;
            }

            id = R.id.save_pwd;
            CheckBox savePwd = rootView.findViewById(id);
            if (savePwd == null) {
                break missingId;
            }

            // The root is cast to LinearLayout and passed twice, as rootView and as mainLayout, so
            // a layout whose root is another type fails here with ClassCastException.
            return new UnlockFreeDownloadBinding((LinearLayout) rootView, adLayout, buyVip, ivBack, layerLine,
                    (LinearLayout) rootView, savePwd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
