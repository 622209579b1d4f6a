/*
 * Wraps the item_select_class layout: a LinearLayout root with a MyLinearLayout, two TextViews and
 * a RatioImageView. bind resolves the four children in order (checkbox_buttom,
 * checkbox_buttom_text, checkbox_class_select, image) and stops at the first one that is missing.
 * inflate just creates a detached tree and delegates to bind, so a holder exists only when all
 * four children were found.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;
import com.example.gameframetool.view.RatioImageView;

public final class ItemSelectClassBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyLinearLayout checkboxButton;

  @NonNull
  public final TextView checkboxButtonText;

  @NonNull
  public final TextView checkboxClassSelect;

  @NonNull
  public final RatioImageView image;

  public ItemSelectClassBinding(@NonNull LinearLayout rootView,
      @NonNull MyLinearLayout checkboxButton, @NonNull TextView checkboxButtonText,
      @NonNull TextView checkboxClassSelect, @NonNull RatioImageView image) {
    this.rootView = rootView;
    this.checkboxButton = checkboxButton;
    this.checkboxButtonText = checkboxButtonText;
    this.checkboxClassSelect = checkboxClassSelect;
    this.image = image;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectClassBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_select_class, null, false));
  }

  @NonNull
  public static ItemSelectClassBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so the throw below can report exactly which one
      // failed. If checkbox_buttom_text is absent, the message names it even though
      // checkbox_buttom was found.
      id = R.id.checkbox_buttom;
      MyLinearLayout checkboxButton = rootView.findViewById(id);
      if (checkboxButton == null) {
        break missingId;
      }

      id = R.id.checkbox_buttom_text;
      TextView checkboxButtonText = rootView.findViewById(id);
      if (checkboxButtonText == null) {
        break missingId;
      }

      id = R.id.checkbox_class_select;
      TextView checkboxClassSelect = rootView.findViewById(id);
      if (checkboxClassSelect == null) {
        break missingId;
      }

      id = R.id.image;
      RatioImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The cast happens only after all four lookups pass, so a missing child is reported before
      // any type mismatch of the root.
      return new ItemSelectClassBinding((LinearLayout) rootView, checkboxButton,
          checkboxButtonText, checkboxClassSelect, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
