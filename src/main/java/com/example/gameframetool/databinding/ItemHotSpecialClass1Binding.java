/*
 * Wraps the item_hot_special_class1 layout, whose root is a LinearLayout containing a TextView
 * with ID title. bind casts the root, checks that title exists, and passes both into the
 * constructor, which stores only the root; getRoot returns it.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

public final class ItemHotSpecialClass1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemHotSpecialClass1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView title) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSpecialClass1Binding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_hot_special_class1, null, false));
  }

  @NonNull
  public static ItemHotSpecialClass1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike in bindings that cast last, this cast runs first, so a root of the wrong type
      // throws ClassCastException before the title check is made.
      LinearLayout rootLayout_ = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemHotSpecialClass1Binding((LinearLayout) rootView, rootLayout_, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
