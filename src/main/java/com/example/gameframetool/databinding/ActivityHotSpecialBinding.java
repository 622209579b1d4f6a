/*
 * Binds the activity_hot_special layout: a custom MyRecyclerView, a ViewPager2 and an ImageView
 * under a LinearLayout root. bind looks up the three views in the order classs, content, show and
 * stops at the first absent one, throwing NullPointerException with that id's resource name.
 * inflate only creates a parentless tree and hands it to bind.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyRecyclerView;

/**
 * Binding for R.layout.activity_hot_special. The field classList is found by the id R.id.classs,
 * and pager by R.id.content.
 */
public final class ActivityHotSpecialBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final MyRecyclerView classList;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ImageView show;

    /**
     * Parameter names follow the layout ids rather than the field names, so classs lands in
     * classList and content in pager; the argument order must match the call in bind.
     */
    public ActivityHotSpecialBinding(@NonNull LinearLayout rootView,
                                      @NonNull MyRecyclerView classs, @NonNull ViewPager2 content, @NonNull ImageView show) {
        this.rootView = rootView;
        this.classList = classs;
        this.pager = content;
        this.show = show;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHotSpecialBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_hot_special, null, false));
    }

    @NonNull
    public static ActivityHotSpecialBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            id = R.id.classs;
            MyRecyclerView classs = (MyRecyclerView) rootView.findViewById(id);
            if (classs == null) {
                break missingId;
            }

            // Reached only once classs has resolved, so a layout lacking both classs and content
            // reports classs.
            id = R.id.content;
            ViewPager2 content = (ViewPager2) rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.show;
            ImageView show = (ImageView) rootView.findViewById(id);
            if (show == null) {
                break missingId;
            }

            // All three views are non-null here; the root must be a LinearLayout or the cast
            // throws ClassCastException.
            return new ActivityHotSpecialBinding((LinearLayout) rootView, classs, content, show);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
