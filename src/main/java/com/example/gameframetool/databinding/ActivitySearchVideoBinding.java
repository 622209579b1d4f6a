/*
 * Wraps the views of the activity_search_video layout so callers reach them through typed final
 * fields instead of repeated lookups. inflate builds the view tree with no parent and hands it to
 * bind, which looks up thirteen child ids in a fixed order. bind either builds the binding or
 * throws on the first id it cannot find. The constructor sets every field once and nothing
 * reassigns them, so one instance stays tied to one view tree. getRoot returns the LinearLayout
 * root, which the caller must place on screen itself.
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
import androidx.viewpager.widget.ViewPager;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyRecyclerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivitySearchVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Fields b, g, h, k, l, m and n keep their short names: the constructor fills them from the
   * collapsingToolbarLayout, hot, hotList, resultLayout, search, searchX and tabs arguments, which
   * bind finds under the R.id names of the same words.
   */
  @NonNull
  public final CollapsingToolbarLayout b;

  @NonNull
  public final ViewPager contents;

  @NonNull
  public final TextView dels;

  @NonNull
  public final LinearLayout history;

  @NonNull
  public final MyRecyclerView historyList;

  @NonNull
  public final LinearLayout g;

  @NonNull
  public final MyRecyclerView h;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final LinearLayout recommend;

  @NonNull
  public final LinearLayout k;

  @NonNull
  public final EditText l;

  @NonNull
  public final ImageView m;

  @NonNull
  public final SlidingTabLayout n;

  /**
   * Only stores the views it is given and does no lookup or null check of its own, so bind is the
   * path that ties every argument to the same tree as rootView.
   */
  public ActivitySearchVideoBinding(@NonNull LinearLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull ViewPager contents,
      @NonNull TextView dels, @NonNull LinearLayout history, @NonNull MyRecyclerView historyList,
      @NonNull LinearLayout hot, @NonNull MyRecyclerView hotList, @NonNull TextView ivBack,
      @NonNull LinearLayout recommend, @NonNull LinearLayout resultLayout,
      @NonNull EditText search, @NonNull ImageView searchX, @NonNull SlidingTabLayout tabs) {
    this.rootView = rootView;
    this.b = collapsingToolbarLayout;
    this.contents = contents;
    this.dels = dels;
    this.history = history;
    this.historyList = historyList;
    this.g = hot;
    this.h = hotList;
    this.ivBack = ivBack;
    this.recommend = recommend;
    this.k = resultLayout;
    this.l = search;
    this.m = searchX;
    this.n = tabs;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false leaves the root detached, so the caller
    // must attach getRoot(), for example through setContentView.
    return bind(inflater.inflate(R.layout.activity_search_video, null, false));
  }

  @NonNull
  public static ActivitySearchVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call; id always holds the
    // last id tried, so after a break it names the missing view. Example: if
    // R.id.collapsingToolbarLayout is found but R.id.contents is not, id equals R.id.contents when
    // the block exits and the message names contents.
    missingId: {
      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contents;
      ViewPager contents = rootView.findViewById(id);
      if (contents == null) {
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

      id = R.id.resultLayout;
      LinearLayout resultLayout = rootView.findViewById(id);
      if (resultLayout == null) {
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

      id = R.id.tabs;
      SlidingTabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast assumes the layout's root element
      // is a LinearLayout and throws ClassCastException otherwise.
      return new ActivitySearchVideoBinding((LinearLayout) rootView, collapsingToolbarLayout,
          contents, dels, history, historyList, hot, hotList, ivBack, recommend, resultLayout,
          search, searchX, tabs);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the failure is a NullPointerException, code that catches that type also catches a
    // layout lacking a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
