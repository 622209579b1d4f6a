/*
 * Gives typed access to the views of the activity_login_help layout: copy, date, forgetPwd and
 * qqGroup. inflate builds a detached view tree from that layout and passes it to bind. bind looks
 * up each child by id in a fixed order. It either returns a binding with every field set or throws
 * a NullPointerException naming the first id it could not find.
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

/**
 * Instances are only useful once bind has confirmed all four ids exist, so the fields hold the
 * exact views found under the root passed to bind.
 */
public final class ActivityLoginHelpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyLinearLayout copy;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout forgetPwd;

  @NonNull
  public final TextView qqGroup;

  public ActivityLoginHelpBinding(@NonNull LinearLayout rootView, @NonNull MyLinearLayout copy,
      @NonNull TextView date, @NonNull LinearLayout forgetPwd, @NonNull TextView qqGroup) {
    this.rootView = rootView;
    this.copy = copy;
    this.date = date;
    this.forgetPwd = forgetPwd;
    this.qqGroup = qqGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent with attachToRoot false returns the tree unattached, so the caller must
    // install getRoot() itself, for example with setContentView.
    return bind(inflater.inflate(R.layout.activity_login_help, null, false));
  }

  @NonNull
  public static ActivityLoginHelpBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the id whose
    // lookup returned null; if date is absent, id equals R.id.date when the message is built.
    int id;
    missingId: {
      id = R.id.copy;
      MyLinearLayout copy = rootView.findViewById(id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.forgetPwd;
      LinearLayout forgetPwd = rootView.findViewById(id);
      if (forgetPwd == null) {
        break missingId;
      }

      id = R.id.qqGroup;
      TextView qqGroup = rootView.findViewById(id);
      if (qqGroup == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root throws
      // ClassCastException here instead of a missing-id error.
      return new ActivityLoginHelpBinding((LinearLayout) rootView, copy, date, forgetPwd, qqGroup);
    }
    // getResourceName turns the numeric id into its full resource name so the message points at
    // the layout entry; it throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
