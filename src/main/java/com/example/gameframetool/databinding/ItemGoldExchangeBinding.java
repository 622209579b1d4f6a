/*
 * Gives typed access to the item_gold_exchange layout: a LinearLayout root with a MyLinearLayout
 * buy button, a gold TextView, an ImageView and a title TextView. inflate creates a new unattached
 * copy and sends it through bind. bind finds the four children by ID in the order buy_button,
 * gold, image, title, and either returns an instance holding them or throws a NullPointerException
 * naming the first ID not found.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;

public final class ItemGoldExchangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyLinearLayout buyButton;

  @NonNull
  public final TextView gold;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  public ItemGoldExchangeBinding(@NonNull LinearLayout rootView,
      @NonNull MyLinearLayout buyButton, @NonNull TextView gold, @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buyButton = buyButton;
    this.gold = gold;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoldExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the result is not attached to any view.
    return bind(inflater.inflate(R.layout.item_gold_exchange, null, false));
  }

  @NonNull
  public static ItemGoldExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return, so control reaches the exception only when a
    // lookup came back null; id then names that view.
    missingId: {
      id = R.id.buy_button;
      MyLinearLayout buyButton = rootView.findViewById(id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.gold;
      TextView gold = rootView.findViewById(id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemGoldExchangeBinding((LinearLayout) rootView, buyButton, gold, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
