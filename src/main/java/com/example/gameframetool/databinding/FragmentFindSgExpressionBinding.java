/*
 * Binds fragment_find_sg_expression, a LinearLayout root containing a header LinearLayout, a
 * MyRecyclerView, a TextView and a SmartRefreshLayout. inflate builds a detached tree and passes
 * it to bind. bind resolves head, list1, more1 and refreshLayout in that order and throws on the
 * first missing one; otherwise it casts the root and returns the binding.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFindSgExpressionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout head;

  @NonNull
  public final MyRecyclerView list1;

  @NonNull
  public final TextView more1;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentFindSgExpressionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout head, @NonNull MyRecyclerView list1, @NonNull TextView more1,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.head = head;
    this.list1 = list1;
    this.more1 = more1;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindSgExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must add getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.fragment_find_sg_expression, null, false));
  }

  @NonNull
  public static FragmentFindSgExpressionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.head;
      LinearLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.list1;
      // Each assignment casts the found view to the field type, so a different widget under this
      // id throws ClassCastException instead of reaching the missing-view path.
      MyRecyclerView list1 = rootView.findViewById(id);
      if (list1 == null) {
        break missingId;
      }

      id = R.id.more1;
      TextView more1 = rootView.findViewById(id);
      if (more1 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new FragmentFindSgExpressionBinding((LinearLayout) rootView, head, list1, more1,
          refreshLayout);
    }
    // Example: a layout without refreshLayout passes the first three lookups and throws with a
    // message ending in :id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
