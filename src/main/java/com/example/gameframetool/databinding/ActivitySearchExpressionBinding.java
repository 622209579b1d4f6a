/*
 * Wraps the activity_search_expression view tree: a search EditText and an ImageView, three
 * LinearLayout sections, two MyRecyclerView lists, a collapsing toolbar and a SmartRefreshLayout.
 * inflate builds the tree detached and calls bind, which looks up eleven ids in a fixed order and
 * throws at the first one missing. Callers reach most of the found views through final fields and
 * attach the root LinearLayout from getRoot.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyRecyclerView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivitySearchExpressionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dels;

  @NonNull
  public final LinearLayout history;

  @NonNull
  public final MyRecyclerView historyList;

  @NonNull
  public final LinearLayout hot;

  @NonNull
  public final MyRecyclerView hotList;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final LinearLayout recommend;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView searchX;

  /**
   * Arguments arrive in the order bind finds them, with collapsingToolbarLayout first;
   * constructing directly skips bind's missing-view check.
   */
  public ActivitySearchExpressionBinding(@NonNull LinearLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull TextView dels,
      @NonNull LinearLayout history, @NonNull MyRecyclerView historyList,
      @NonNull LinearLayout hot, @NonNull MyRecyclerView hotList, @NonNull TextView ivBack,
      @NonNull LinearLayout recommend, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull EditText search, @NonNull ImageView searchX) {
    this.rootView = rootView;
    this.dels = dels;
    this.history = history;
    this.historyList = historyList;
    this.hot = hot;
    this.hotList = hotList;
    this.ivBack = ivBack;
    this.recommend = recommend;
    this.refreshLayout = refreshLayout;
    this.search = search;
    this.searchX = searchX;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_search_expression, null, false));
  }

  @NonNull
  public static ActivitySearchExpressionBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    // Every lookup writes id first, so id always names the lookup in progress when a break fires.
    missingId: {
      // The collapsing toolbar must exist for bind to succeed; a layout without it fails before
      // any other view is checked.
      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.dels;
      TextView dels = rootView.findViewById(id);
      if (dels == null) {
        break missingId;
      }

      id = R.id.history;
      LinearLayout history = rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.history_list;
      MyRecyclerView historyList = rootView.findViewById(id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.hot;
      LinearLayout hot = rootView.findViewById(id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.hot_list;
      MyRecyclerView hotList = rootView.findViewById(id);
      if (hotList == null) {
        break missingId;
      }

      // iv_back must be a TextView; a different view class under that id throws ClassCastException
      // here.
      id = R.id.iv_back;
      TextView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recommend;
      LinearLayout recommend = rootView.findViewById(id);
      if (recommend == null) {
        break missingId;
      }

      // The view under this id must be a SmartRefreshLayout or a subclass, or the assignment
      // throws ClassCastException.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_x;
      ImageView searchX = rootView.findViewById(id);
      if (searchX == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null.
      return new ActivitySearchExpressionBinding((LinearLayout) rootView, collapsingToolbarLayout,
          dels, history, historyList, hot, hotList, ivBack, recommend, refreshLayout, search,
          searchX);
    }
    // Example: if every view through hot resolves but hot_list is absent, id equals R.id.hot_list
    // and the message names it, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
