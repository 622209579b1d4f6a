/*
 * Wraps the view_make_text layout. inflate parses it with no parent, and bind needs six child
 * views found in a fixed order, stopping at the first one absent and throwing with that view's
 * resource name. The binding exposes its ConstraintLayout root through getRoot.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MakeTextView;

public final class ViewMakeTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ViewMakeTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView del, @NonNull ImageView edit,
            @NonNull ImageView editIng, @NonNull MakeTextView makeContent, @NonNull FrameLayout selectView,
            @NonNull ImageView size) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMakeTextBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false mean the view comes back detached, and the root's
        // layout parameters are not resolved against any container.
        return bind(inflater.inflate(R.layout.view_make_text, null, false));
    }

    @NonNull
    public static ViewMakeTextBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Each null check leaves this block early, so the throw after it reports only the first
        // missing id even if several are absent.
        missingId: {
            id = R.id.del;
            ImageView del = rootView.findViewById(id);
            if (del == null) {
                break missingId;
            }

            id = R.id.edit;
            ImageView edit = rootView.findViewById(id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.edit_ing;
            ImageView editIng = rootView.findViewById(id);
            if (editIng == null) {
                break missingId;
            }

            id = R.id.make_content;
            MakeTextView makeContent = rootView.findViewById(id);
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

            // Casting the root to ConstraintLayout throws ClassCastException if the layout's top
            // element is another type.
            return new ViewMakeTextBinding((ConstraintLayout) rootView, del, edit, editIng, makeContent, selectView,
                    size);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
