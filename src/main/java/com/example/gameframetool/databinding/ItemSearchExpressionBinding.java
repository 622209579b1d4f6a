/*
 * Wraps the item_search_expression layout: a LinearLayout root holding a MyRecyclerView list and
 * two TextViews. bind looks the three children up in a fixed order (list, more, title), and
 * inflate feeds a freshly inflated detached tree into bind. Nothing is constructed unless every
 * lookup succeeds.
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

public final class ItemSearchExpressionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyRecyclerView listView;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView titleText;

  public ItemSearchExpressionBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView listView, @NonNull TextView moreText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.listView = listView;
    this.moreText = moreText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_search_expression, null, false));
  }

  @NonNull
  public static ItemSearchExpressionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so when a break leaves the block it still holds the id
    // that failed. For example, with list and more present but title absent, id is R.id.title and
    // the message names that resource.
    missingId: {
      id = R.id.list;
      MyRecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.more;
      TextView moreText = rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemSearchExpressionBinding((LinearLayout) rootView, listView, moreText,
          titleText);
    }
    // getResourceName gives the full package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
