/*
 * Binds activity_shiming_info, a LinearLayout root with a TextView under R.id.cardNum and an
 * EditText under R.id.name. inflate creates the tree with no parent, and bind resolves both ids in
 * order, throwing on the first one it cannot find.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

public final class ActivityShimingInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as TextView here, so if the view under R.id.cardNum in this layout is of another type,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView cardNum;

  @NonNull
  public final EditText name;

  public ActivityShimingInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView cardNum,
      @NonNull EditText name) {
    this.rootView = rootView;
    this.cardNum = cardNum;
    this.name = name;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShimingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached; the caller must attach getRoot().
    return bind(inflater.inflate(R.layout.activity_shiming_info, null, false));
  }

  @NonNull
  public static ActivityShimingInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // cardNum is checked first, so with both views absent the message names cardNum.
    missingId: {
      id = R.id.cardNum;
      TextView cardNum = rootView.findViewById(id);
      if (cardNum == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityShimingInfoBinding((LinearLayout) rootView, cardNum, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
