/*
 * Gives typed access to the views of the item_download_task layout. inflate creates a fresh,
 * unattached copy of the layout and passes it to bind. bind looks up six child views by ID and
 * stops at the first one missing; otherwise it wraps them with the root in a new instance whose
 * getRoot returns that root LinearLayout.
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

public final class ItemDownloadTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addGold;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RatioImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final MyLinearLayout typeButtom;

  @NonNull
  public final TextView typeText;

  public ItemDownloadTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView addGold,
      @NonNull TextView desc, @NonNull RatioImageView image, @NonNull TextView title,
      @NonNull MyLinearLayout typeButtom, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.addGold = addGold;
    this.desc = desc;
    this.image = image;
    this.title = title;
    this.typeButtom = typeButtom;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and attachToRoot false means the returned view is the new root itself, not
    // yet placed in any hierarchy.
    return bind(inflater.inflate(R.layout.item_download_task, null, false));
  }

  @NonNull
  public static ItemDownloadTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the view that was absent. If desc and
    // title were both missing, only desc would be reported because it is checked first.
    missingId: {
      id = R.id.add_gold;
      TextView addGold = rootView.findViewById(id);
      if (addGold == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      RatioImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type_buttom;
      MyLinearLayout typeButtom = rootView.findViewById(id);
      if (typeButtom == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // The root cast happens only after every lookup passes, so a root of another type throws
      // ClassCastException instead of the missing-ID error.
      return new ItemDownloadTaskBinding((LinearLayout) rootView, addGold, desc, image, title,
          typeButtom, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
