/*
 * Gives typed access to the item_hot_special_class layout, whose root is a MyLinearLayout holding
 * a TextView with ID title. inflate creates an unattached copy and passes it to bind. bind finds
 * title, throws a NullPointerException naming the ID if it is absent, and otherwise keeps root and
 * title in a new instance.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;

public final class ItemHotSpecialClassBinding implements ViewBinding {
  @NonNull
  public final MyLinearLayout rootView;

  @NonNull
  public final TextView title;

  public ItemHotSpecialClassBinding(@NonNull MyLinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSpecialClassBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_hot_special_class, null, false));
  }

  @NonNull
  public static ItemHotSpecialClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast happens only after title is found; a root of another type throws
      // ClassCastException here.
      return new ItemHotSpecialClassBinding((MyLinearLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
