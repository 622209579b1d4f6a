/*
 * Wraps the activity_qq_group view tree. bind checks for addQq and then qq_group, and the binding
 * exposes both along with the root LinearLayout.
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

public final class ActivityQqGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyLinearLayout addQq;

  @NonNull
  public final TextView qqGroup;

  public ActivityQqGroupBinding(@NonNull LinearLayout rootView, @NonNull MyLinearLayout addQq,
      @NonNull TextView qqGroup) {
    this.rootView = rootView;
    this.addQq = addQq;
    this.qqGroup = qqGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQqGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to apply to, and the
    // caller attaches getRoot() later.
    return bind(inflater.inflate(R.layout.activity_qq_group, null, false));
  }

  @NonNull
  public static ActivityQqGroupBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.addQq;
      MyLinearLayout addQq = rootView.findViewById(id);
      if (addQq == null) {
        break missingId;
      }

      id = R.id.qq_group;
      TextView qqGroup = rootView.findViewById(id);
      if (qqGroup == null) {
        break missingId;
      }

      return new ActivityQqGroupBinding((LinearLayout) rootView, addQq, qqGroup);
    }
    // id holds whichever of addQq or qq_group was being looked up when the break ran, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
