/*
 * Binds the layer_video_operation layout, whose root is a LinearLayout, and exposes the report
 * text view as a field. bind checks iv_back, layer_line, other_operation and report in that order
 * and throws on the first one that is absent, naming it by its resource name.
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

public final class LayerVideoOperationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView report;

  public LayerVideoOperationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivBack, @NonNull MyLinearLayout layerLine,
      @NonNull LinearLayout otherOperation, @NonNull LinearLayout rootView1,
      @NonNull TextView report) {
    this.rootView = rootView;
    this.report = report;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerVideoOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layer_video_operation, null, false));
  }

  @NonNull
  public static LayerVideoOperationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      TextView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layer_line;
      MyLinearLayout layerLine = rootView.findViewById(id);
      if (layerLine == null) {
        break missingId;
      }

      id = R.id.other_operation;
      LinearLayout otherOperation = rootView.findViewById(id);
      if (otherOperation == null) {
        break missingId;
      }

      // The root is cast here, between the other_operation and report lookups, so a root that is
      // not a LinearLayout throws ClassCastException even when report is also missing.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.report;
      TextView report = rootView.findViewById(id);
      if (report == null) {
        break missingId;
      }

      return new LayerVideoOperationBinding((LinearLayout) rootView, ivBack, layerLine,
          otherOperation, rootView1, report);
    }
    // getResourceName turns the stored int ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
