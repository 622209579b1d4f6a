/*
 * Holds a typed reference to the LinearLayout root of the item_continuity_sign_already_reward
 * layout. bind checks that alreadyReward (a MyLinearLayout) and continuityDay (a TextView) exist,
 * in that order, and throws a NullPointerException naming the first one missing. The binding keeps
 * only the root.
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

public final class ItemContinuitySignAlreadyRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemContinuitySignAlreadyRewardBinding(@NonNull LinearLayout rootView,
      @NonNull MyLinearLayout alreadyReward, @NonNull TextView continuityDay) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContinuitySignAlreadyRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are ignored until the caller
    // attaches it.
    return bind(inflater.inflate(R.layout.item_continuity_sign_already_reward, null, false));
  }

  @NonNull
  public static ItemContinuitySignAlreadyRewardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alreadyReward;
      // A view with this ID but of another type fails here with ClassCastException, not with the
      // missing-view message.
      MyLinearLayout alreadyReward = (MyLinearLayout) rootView.findViewById(id);
      if (alreadyReward == null) {
        break missingId;
      }

      id = R.id.continuityDay;
      TextView continuityDay = (TextView) rootView.findViewById(id);
      if (continuityDay == null) {
        break missingId;
      }

      return new ItemContinuitySignAlreadyRewardBinding((LinearLayout) rootView, alreadyReward,
          continuityDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
