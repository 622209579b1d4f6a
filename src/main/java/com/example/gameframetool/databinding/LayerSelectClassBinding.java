/*
 * Binds the layer_select_class layout to typed fields for its MyRecyclerView list and its search
 * EditText. bind requires five child views, checked in this order: layer_line,
 * recycler_view_class, search, top_right_text and tv_actvity_title. It throws for the first one
 * that is absent, and the root must be a LinearLayout. inflate creates the tree detached and
 * delegates to bind.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;
import com.example.gameframetool.view.MyRecyclerView;

public final class LayerSelectClassBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MyRecyclerView recyclerViewClass;

  @NonNull
  public final EditText search;

  public LayerSelectClassBinding(@NonNull LinearLayout root, @NonNull MyLinearLayout layerLine,
      @NonNull LinearLayout rootLayout, @NonNull MyRecyclerView recyclerViewClass,
      @NonNull EditText search, @NonNull TextView topRightText,
      @NonNull TextView activityTitle) {
    this.root = root;
    this.recyclerViewClass = recyclerViewClass;
    this.search = search;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayerSelectClassBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layer_select_class, null, false));
  }

  @NonNull
  public static LayerSelectClassBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set.
    int id;
    missingId: {
      id = R.id.layer_line;
      MyLinearLayout layerLine = rootView.findViewById(id);
      if (layerLine == null) {
        break missingId;
      }

      // This cast runs right after layer_line is found, so a root of the wrong type throws
      // ClassCastException before the remaining four lookups.
      LinearLayout rootLayout = (LinearLayout) rootView;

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

      id = R.id.top_right_text;
      TextView topRightText = rootView.findViewById(id);
      if (topRightText == null) {
        break missingId;
      }

      id = R.id.tv_actvity_title;
      TextView activityTitle = rootView.findViewById(id);
      if (activityTitle == null) {
        break missingId;
      }

      return new LayerSelectClassBinding((LinearLayout) rootView, layerLine, rootLayout,
          recyclerViewClass, search, topRightText, activityTitle);
    }
    // Example: if search is absent, the block exits with id equal to R.id.search. The message
    // names search, even though top_right_text and tv_actvity_title were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
