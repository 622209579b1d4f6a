/*
 * Binds fragment_expression_list, a LinearLayout root containing a header LinearLayout, a
 * MyRecyclerView, a TextView and a SmartRefreshLayout. inflate produces a detached tree for bind.
 * bind fetches the four children in order and fails on the first one not found; otherwise it casts
 * the root and stores everything in final fields.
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

public final class FragmentExpressionListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Every field is set once in the constructor and never reassigned, so holders of this binding
   * see the same view objects for as long as they keep it.
   */
  @NonNull
  public final LinearLayout head;

  @NonNull
  public final MyRecyclerView list1;

  @NonNull
  public final TextView more1;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentExpressionListBinding(@NonNull LinearLayout rootView,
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
  public static FragmentExpressionListBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_expression_list, null, false));
  }

  @NonNull
  public static FragmentExpressionListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The search starts at head. For instance, a layout lacking more1 passes head and list1,
      // then throws with a name ending in :id/more1 without ever looking for refreshLayout.
      id = R.id.head;
      LinearLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.list1;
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

      // The root cast comes last, so a missing child is reported before a wrong root type.
      return new FragmentExpressionListBinding((LinearLayout) rootView, head, list1, more1,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
