/*
 * Wraps the activity_report view tree. bind requires a MyRecyclerView with id list and a
 * MyLinearLayout with id report_button, and the binding exposes both along with the root
 * LinearLayout.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;
import com.example.gameframetool.view.MyRecyclerView;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyRecyclerView list;

  @NonNull
  public final MyLinearLayout reportButton;

  public ActivityReportBinding(@NonNull LinearLayout rootView, @NonNull MyRecyclerView list,
      @NonNull MyLinearLayout reportButton) {
    this.rootView = rootView;
    this.list = list;
    this.reportButton = reportButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree returned here is detached; the caller attaches getRoot() to show it.
    return bind(inflater.inflate(R.layout.activity_report, null, false));
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.list;
      // A view of a different class under the list id makes this assignment throw
      // ClassCastException instead of the missing-view exception.
      MyRecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.report_button;
      MyLinearLayout reportButton = rootView.findViewById(id);
      if (reportButton == null) {
        break missingId;
      }

      return new ActivityReportBinding((LinearLayout) rootView, list, reportButton);
    }
    // If list resolves but report_button does not, id equals R.id.report_button and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
