/*
 * Wraps the view_make_img layout in the same way. inflate parses it detached, and bind requires
 * four child views (del, make_content, select_view, size), throwing an exception that names the
 * first id that is absent. getRoot returns the FrameLayout root.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.RatioImageView;

public final class ViewMakeImgBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    public ViewMakeImgBinding(@NonNull FrameLayout rootView, @NonNull ImageView del,
            @NonNull RatioImageView makeContent, @NonNull FrameLayout selectView, @NonNull ImageView size) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMakeImgBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false the result is not added anywhere, so the
        // caller attaches getRoot() itself.
        return bind(inflater.inflate(R.layout.view_make_img, null, false));
    }

    @NonNull
    public static ViewMakeImgBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Breaking from this labeled block jumps straight to the throw, where id still holds the
        // lookup that came back null; lookups stop at the first failure, so later ids are never
        // checked.
        missingId: {
            id = R.id.del;
            ImageView del = rootView.findViewById(id);
            if (del == null) {
                break missingId;
            }

            id = R.id.make_content;
            RatioImageView makeContent = rootView.findViewById(id);
            if (makeContent == null) {
                break missingId;
            }

            id = R.id.select_view;
            FrameLayout selectView = rootView.findViewById(id);
            if (selectView == null) {
                break missingId;
            }

            id = R.id.size;
            ImageView size = rootView.findViewById(id);
            if (size == null) {
                break missingId;
            }

            // The root must itself be a FrameLayout or this cast throws ClassCastException.
            return new ViewMakeImgBinding((FrameLayout) rootView, del, makeContent, selectView, size);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
