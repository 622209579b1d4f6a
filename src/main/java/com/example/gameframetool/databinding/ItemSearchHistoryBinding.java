/*
 * Wraps the item_search_history layout, giving typed access to a LinearLayout root, an ImageView
 * found under id del and a TextView found under id str. inflate creates a detached tree and passes
 * it to bind, which checks del first and then str.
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

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView contentText;

  public ItemSearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView deleteIcon,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_search_history, null, false));
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order matters for the error: if both children are missing, the exception names del,
      // since the block is left at the first null.
      id = R.id.del;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.str;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // Callers reach the del view as deleteIcon and the str view as contentText.
      return new ItemSearchHistoryBinding((LinearLayout) rootView, deleteIcon, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
