/*
 * Binds the activity_select_class layout. inflate creates the tree without a parent and passes it
 * to bind, which looks up R.id.recycler_view_class and then R.id.search and stores both with the
 * root in final fields. If either lookup returns null, bind throws instead of returning a partly
 * filled binding.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyRecyclerView;

public final class ActivitySelectClassBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Short name b keeps the view that bind finds under R.id.recycler_view_class.
   */
  @NonNull
  public final MyRecyclerView b;

  @NonNull
  public final EditText search;

  public ActivitySelectClassBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView recyclerViewClass, @NonNull EditText search) {
    this.rootView = rootView;
    this.b = recyclerViewClass;
    this.search = search;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with attachToRoot false leaves the root detached; the caller attaches getRoot()
    // itself.
    return bind(inflater.inflate(R.layout.activity_select_class, null, false));
  }

  @NonNull
  public static ActivitySelectClassBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order shown, so when both views are missing the message names
    // recycler_view_class, the first one checked.
    missingId: {
      id = R.id.recycler_view_class;
      MyRecyclerView recyclerViewClass = rootView.findViewById(id);
      if (recyclerViewClass == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivitySelectClassBinding((LinearLayout) rootView, recyclerViewClass, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
