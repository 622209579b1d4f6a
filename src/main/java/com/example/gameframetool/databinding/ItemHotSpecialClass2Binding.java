/*
 * Wraps the item_hot_special_class2 layout: a LinearLayout root and a TextView with ID title.
 * inflate builds an unattached copy and hands it to bind. bind casts the root, confirms title
 * exists, and builds an instance that keeps only the root for getRoot.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

public final class ItemHotSpecialClass2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemHotSpecialClass2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView title) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSpecialClass2Binding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_hot_special_class2, null, false));
  }

  @NonNull
  public static ItemHotSpecialClass2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookup, so a non-LinearLayout root fails with
      // ClassCastException, and in that case a missing title is never reported.
      LinearLayout rootLayout_ = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ItemHotSpecialClass2Binding((LinearLayout) rootView, rootLayout_, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
