/*
 * Binds the activity_select_expression layout, whose root is a ConstraintLayout rather than a
 * LinearLayout. inflate builds the tree with no parent and bind looks up eight child ids in order.
 * It throws on the first id that is absent and otherwise passes all eight views with the root to
 * the constructor. The constructor copies them into final fields that stay fixed for the life of
 * the binding.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;
import com.youth.banner.Banner;

public final class ActivitySelectExpressionBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView qq;

  @NonNull
  public final MyLinearLayout wholeDownload;

  @NonNull
  public final TextView wx;

  /**
   * Field save holds the view found under R.id.xz; the constructor parameter keeps the name xz.
   */
  @NonNull
  public final TextView save;

  /**
   * Parameter order follows the alphabetical order of the ids looked up in bind, so bind passes
   * each view into its matching slot.
   */
  public ActivitySelectExpressionBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull LinearLayout bottom, @NonNull TextView info,
      @NonNull ImageView ivBack, @NonNull TextView qq, @NonNull MyLinearLayout wholeDownload,
      @NonNull TextView wx, @NonNull TextView xz) {
    this.rootView = rootView;
    this.banner = banner;
    this.info = info;
    this.qq = qq;
    this.wholeDownload = wholeDownload;
    this.wx = wx;
    this.save = xz;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached because of the null parent, so the caller must attach
    // getRoot().
    return bind(inflater.inflate(R.layout.activity_select_expression, null, false));
  }

  @NonNull
  public static ActivitySelectExpressionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every id in the layout is checked, including bottom and iv_back. Example: if banner is found
    // but R.id.bottom is not, id still holds R.id.bottom at the break, so the message names bottom
    // and nothing after it is looked up.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.qq;
      TextView qq = rootView.findViewById(id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.whole_download;
      MyLinearLayout wholeDownload = rootView.findViewById(id);
      if (wholeDownload == null) {
        break missingId;
      }

      id = R.id.wx;
      TextView wx = rootView.findViewById(id);
      if (wx == null) {
        break missingId;
      }

      id = R.id.xz;
      TextView xz = rootView.findViewById(id);
      if (xz == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; it is written with its full
      // package name, matching the field and constructor types.
      return new ActivitySelectExpressionBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          banner, bottom, info, ivBack, qq, wholeDownload, wx, xz);
    }
    // The resource name of the failed id becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
