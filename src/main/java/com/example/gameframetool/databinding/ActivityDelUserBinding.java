/*
 * Binds the activity_del_user layout, exposing the MyLinearLayout del and the TextView hint beside
 * the LinearLayout root. bind checks del first, then hint, and throws a NullPointerException
 * naming the first one it cannot find.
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

public final class ActivityDelUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyLinearLayout del;

  @NonNull
  public final TextView hint;

  public ActivityDelUserBinding(@NonNull LinearLayout rootView, @NonNull MyLinearLayout del,
      @NonNull TextView hint) {
    this.rootView = rootView;
    this.del = del;
    this.hint = hint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDelUserBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent and passed straight to bind.
    return bind(inflater.inflate(R.layout.activity_del_user, null, false));
  }

  @NonNull
  public static ActivityDelUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.del;
      MyLinearLayout del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityDelUserBinding((LinearLayout) rootView, del, hint);
    }
    // id holds the failed lookup's id, which becomes the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
