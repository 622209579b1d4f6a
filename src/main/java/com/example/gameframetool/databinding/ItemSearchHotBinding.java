/*
 * Wraps the item_search_hot layout, whose root is a MyLinearLayout holding one TextView with id
 * title. inflate inflates a new unattached tree and hands it to bind. bind returns the holder when
 * title is found and otherwise throws a NullPointerException naming the id.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;

public final class ItemSearchHotBinding implements ViewBinding {
  @NonNull
  public final MyLinearLayout rootView;

  @NonNull
  public final TextView titleText;

  public ItemSearchHotBinding(@NonNull MyLinearLayout rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_search_hot, null, false));
  }

  @NonNull
  public static ItemSearchHotBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Unlike the other bindings here, the root is cast to MyLinearLayout, so the layout's root
      // element must be that class or a subclass of it.
      return new ItemSearchHotBinding((MyLinearLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
