/*
 * Binds the activity_help layout, whose only required child is a RecyclerView with id
 * recycler_view. inflate creates the tree with no parent and hands it to bind, which returns a
 * binding holding the top-level LinearLayout and the list, or throws NullPointerException naming
 * recycler_view if that view is absent.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

public final class ActivityHelpBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public ActivityHelpBinding(@NonNull LinearLayout rootView,
                                @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_help, null, false));
    }

    @NonNull
    public static ActivityHelpBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.recycler_view;
            // The cast requires the found view to be a RecyclerView or a subclass; a different
            // widget under this id throws ClassCastException instead of the missing-view error.
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ActivityHelpBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
