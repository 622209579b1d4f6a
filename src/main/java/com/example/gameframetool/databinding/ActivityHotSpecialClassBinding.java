/*
 * Binds the activity_hot_special_class layout, giving typed access to its top-level LinearLayout
 * and a MyRecyclerView under id recycler_view. inflate builds the tree with no parent and passes
 * it to bind, which either wraps both views or throws NullPointerException naming recycler_view
 * when that view cannot be found.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyRecyclerView;

public final class ActivityHotSpecialClassBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MyRecyclerView recyclerView;

    public ActivityHotSpecialClassBinding(@NonNull LinearLayout rootView,
                                           @NonNull MyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHotSpecialClassBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_hot_special_class, null, false));
    }

    @NonNull
    public static ActivityHotSpecialClassBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.recycler_view;
            // Unlike ActivityHelpBinding, this lookup casts to MyRecyclerView, so a plain
            // RecyclerView under the same id fails with ClassCastException.
            MyRecyclerView recyclerView = (MyRecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ActivityHotSpecialClassBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
