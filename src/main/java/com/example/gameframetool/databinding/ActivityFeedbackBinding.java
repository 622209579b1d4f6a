/*
 * Binds the activity_feedback layout. bind looks up seven required children, contact, contact_qq,
 * content, copy, date, qq_group and qq_group_layout, in that order. It returns a binding that
 * keeps them in final fields beside the LinearLayout root. The first child that cannot be found
 * stops the lookup, and bind throws a NullPointerException naming that child's id.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText contact;

  @NonNull
  public final EditText contactQq;

  @NonNull
  public final EditText content;

  @NonNull
  public final MyLinearLayout copy;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView qqGroup;

  @NonNull
  public final ConstraintLayout qqGroupLayout;

  /**
   * Three EditText fields, contact, contactQq and content, come first, so argument order must
   * match exactly when the constructor is called directly.
   */
  public ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText contact,
      @NonNull EditText contactQq, @NonNull EditText content, @NonNull MyLinearLayout copy,
      @NonNull TextView date, @NonNull TextView qqGroup,
      @NonNull ConstraintLayout qqGroupLayout) {
    this.rootView = rootView;
    this.contact = contact;
    this.contactQq = contactQq;
    this.content = content;
    this.copy = copy;
    this.date = date;
    this.qqGroup = qqGroup;
    this.qqGroupLayout = qqGroupLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, then delegates to bind.
    return bind(inflater.inflate(R.layout.activity_feedback, null, false));
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step assigns id before its lookup, so a failure reports the id of the view that is
      // actually missing.
      id = R.id.contact;
      EditText contact = rootView.findViewById(id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.contact_qq;
      EditText contactQq = rootView.findViewById(id);
      if (contactQq == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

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

      id = R.id.qq_group;
      TextView qqGroup = rootView.findViewById(id);
      if (qqGroup == null) {
        break missingId;
      }

      id = R.id.qq_group_layout;
      ConstraintLayout qqGroupLayout = rootView.findViewById(id);
      if (qqGroupLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; arguments follow the constructor's
      // order.
      return new ActivityFeedbackBinding((LinearLayout) rootView, contact, contactQq, content, copy,
          date, qqGroup, qqGroupLayout);
    }
    // Reached only after a break; getResourceName expands the failed id into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
