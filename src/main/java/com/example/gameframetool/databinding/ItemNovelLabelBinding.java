/*
 * Wraps the item_novel_label layout in a holder with typed fields for its LinearLayout root and
 * its one TextView. inflate builds a fresh, unattached view tree and passes it to bind. bind finds
 * the child by id and either returns the holder or throws, naming the missing id.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

public final class ItemNovelLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  public ItemNovelLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNovelLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree comes back unattached. With no parent, nothing turns the root's layout attributes
    // into LayoutParams until a parent adds it.
    return bind(inflater.inflate(R.layout.item_novel_label, null, false));
  }

  @NonNull
  public static ItemNovelLabelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new ItemNovelLabelBinding((LinearLayout) rootView, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
