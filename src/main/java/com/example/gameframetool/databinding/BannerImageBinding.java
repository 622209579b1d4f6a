/*
 * Binds a single-image layout whose root is a ConstraintLayout, presumably used for banner items.
 * inflate builds the tree detached, and bind finds the one ImageView by id. If that view is
 * missing, bind throws NullPointerException naming the id.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

public final class BannerImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    public BannerImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BannerImageBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is not attached to any parent, so the caller chooses where to add it.
        return bind(inflater.inflate(R.layout.banner_image, null, false));
    }

    @NonNull
    public static BannerImageBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // With one lookup, a break can only mean R.id.image was not found.
        missingId: {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new BannerImageBinding((ConstraintLayout) rootView, image);
        }
        // The resource name for the image id is put into the message, so the error shows which id
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
