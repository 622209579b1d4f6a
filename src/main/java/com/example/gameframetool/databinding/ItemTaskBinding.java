/*
 * Binds the views of the item_task layout to typed final fields so callers can reach them without
 * repeated lookups. Either inflate builds the layout with no parent and hands it to bind, or a
 * caller passes an already inflated view straight to bind. bind looks up each required child in a
 * fixed order and stops at the first one it cannot find, naming that view in a
 * NullPointerException. On success it passes every view to the constructor, which only stores the
 * references.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final MyLinearLayout taskButton;

  @NonNull
  public final TextView taskButtonText;

  @NonNull
  public final ImageView taskIcon;

  @NonNull
  public final TextView title;

  public ItemTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull MyLinearLayout taskButton, @NonNull TextView taskButtonText,
      @NonNull ImageView taskIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.taskButton = taskButton;
    this.taskButtonText = taskButtonText;
    this.taskIcon = taskIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached tree, so the caller must add
    // getRoot() to a parent, and the root's layout_ attributes have no parent to resolve against.
    return bind(inflater.inflate(R.layout.item_task, null, false));
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the resource id of
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.des;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.task_buttom;
      MyLinearLayout taskButton = rootView.findViewById(id);
      if (taskButton == null) {
        break missingId;
      }

      id = R.id.task_buttom_text;
      TextView taskButtonText = rootView.findViewById(id);
      if (taskButtonText == null) {
        break missingId;
      }

      id = R.id.task_icon;
      ImageView taskIcon = rootView.findViewById(id);
      if (taskIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after all five lookups have passed.
      return new ItemTaskBinding((ConstraintLayout) rootView, description, taskButton,
          taskButtonText, taskIcon, title);
    }
    // getResourceName turns the number into a package:type/entry string for the message, for
    // example one ending in id/task_buttom, and throws Resources.NotFoundException for an id these
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
