/*
 * Binds the activity_class_edit layout. bind looks up two required MyRecyclerView children,
 * recyclerViewaLreadySelect and recyclerViewaNotSelect, and stores them with the LinearLayout
 * root. A missing child raises a NullPointerException naming its id.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyRecyclerView;

public final class ActivityClassEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyRecyclerView alreadySelectList;

  @NonNull
  public final MyRecyclerView notSelectList;

  /**
   * The parameters keep the resource id names while the fields are named alreadySelectList and
   * notSelectList, so argument order decides which list lands in which field.
   */
  public ActivityClassEditBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView recyclerViewaLreadySelect,
      @NonNull MyRecyclerView recyclerViewaNotSelect) {
    this.rootView = rootView;
    this.alreadySelectList = recyclerViewaLreadySelect;
    this.notSelectList = recyclerViewaNotSelect;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassEditBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_class_edit, null, false));
  }

  @NonNull
  public static ActivityClassEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerViewaLreadySelect;
      MyRecyclerView recyclerViewaLreadySelect = rootView.findViewById(id);
      if (recyclerViewaLreadySelect == null) {
        break missingId;
      }

      id = R.id.recyclerViewaNotSelect;
      MyRecyclerView recyclerViewaNotSelect = rootView.findViewById(id);
      if (recyclerViewaNotSelect == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the already-selected list first.
      return new ActivityClassEditBinding((LinearLayout) rootView, recyclerViewaLreadySelect,
          recyclerViewaNotSelect);
    }
    // getResourceName turns the id of the first missing view into its full name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
