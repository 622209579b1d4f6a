/*
 * Binds the activity_init layout to typed fields for an ImageView ad, a FrameLayout ad_layout and
 * a LinearLayout statusH. bind checks ad, ad_layout and statusH in that order and throws
 * NullPointerException naming the first one that is absent. Only when all three resolve does it
 * return a binding rooted at the top-level LinearLayout. inflate only creates a parentless tree
 * for bind.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

public final class ActivityInitBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView ad;

    @NonNull
    public final FrameLayout adLayout;

    @NonNull
    public final LinearLayout statusH;

    public ActivityInitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ad,
                                @NonNull FrameLayout adLayout, @NonNull LinearLayout statusH) {
        this.rootView = rootView;
        this.ad = ad;
        this.adLayout = adLayout;
        this.statusH = statusH;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_init, null, false));
    }

    @NonNull
    public static ActivityInitBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.ad;
            ImageView ad = (ImageView) rootView.findViewById(id);
            if (ad == null) {
                break missingId;
            }

            id = R.id.ad_layout;
            FrameLayout adLayout = (FrameLayout) rootView.findViewById(id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.statusH;
            // The cast to LinearLayout means a different container type under the statusH id
            // raises ClassCastException, not the missing-view error.
            LinearLayout statusH = (LinearLayout) rootView.findViewById(id);
            if (statusH == null) {
                break missingId;
            }

            // Reaching this line means all three lookups returned non-null, so the constructor's
            // non-null contract holds.
            return new ActivityInitBinding((LinearLayout) rootView, ad, adLayout, statusH);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
