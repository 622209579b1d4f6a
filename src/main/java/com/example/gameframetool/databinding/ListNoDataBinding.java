/*
 * Binds the list_no_data layout, a FrameLayout root that holds a hint text and a MyRecyclerView.
 * bind requires both children, found by ID, and throws naming the first one that is absent;
 * getRoot returns the FrameLayout.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyRecyclerView;

public final class ListNoDataBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public ListNoDataBinding(@NonNull FrameLayout rootView, @NonNull TextView hint,
      @NonNull FrameLayout rootView1, @NonNull MyRecyclerView listNoDataRecyclerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.list_no_data, null, false));
  }

  @NonNull
  public static ListNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      // The root is cast after the hint lookup and before the recycler lookup, so a root of the
      // wrong type fails with ClassCastException before list_no_data_RecyclerView is ever checked.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.list_no_data_RecyclerView;
      MyRecyclerView listNoDataRecyclerView = rootView.findViewById(id);
      if (listNoDataRecyclerView == null) {
        break missingId;
      }

      return new ListNoDataBinding((FrameLayout) rootView, hint, rootView1, listNoDataRecyclerView);
    }
    // id holds hint or list_no_data_RecyclerView, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
