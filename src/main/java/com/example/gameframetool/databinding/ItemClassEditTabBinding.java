/*
 * Holds typed references to the item_class_edit_tab layout: its LinearLayout root, the del_tab
 * ImageView and the name TextView. bind also requires a CardView with ID card, which it checks
 * before del_tab and name, but does not keep it in a field. Any lookup that returns null ends bind
 * with a NullPointerException naming that ID.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

public final class ItemClassEditTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView delTab;

  @NonNull
  public final TextView name;

  public ItemClassEditTabBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull ImageView delTab, @NonNull TextView name) {
    this.rootView = rootView;
    this.delTab = delTab;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassEditTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root unattached and without LayoutParams from a
    // parent.
    return bind(inflater.inflate(R.layout.item_class_edit_tab, null, false));
  }

  @NonNull
  public static ItemClassEditTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      // card is checked first, so if it is absent the error names card even when del_tab and name
      // are also missing.
      CardView card = (CardView) rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.del_tab;
      ImageView delTab = (ImageView) rootView.findViewById(id);
      if (delTab == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new ItemClassEditTabBinding((LinearLayout) rootView, card, delTab, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
