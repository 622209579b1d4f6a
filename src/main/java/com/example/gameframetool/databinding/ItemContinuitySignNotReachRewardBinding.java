/*
 * Holds a typed reference to the LinearLayout root of the item_continuity_sign_not_reach_reward
 * layout. bind checks three children in order (continuityDay and gold as TextViews, notReward as a
 * MyLinearLayout) and stops at the first one absent. The binding exposes only the root, so the
 * children are reached through getRoot().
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

public final class ItemContinuitySignNotReachRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemContinuitySignNotReachRewardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView continuityDay, @NonNull TextView gold,
      @NonNull MyLinearLayout notReward) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContinuitySignNotReachRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_continuity_sign_not_reach_reward, null, false));
  }

  @NonNull
  public static ItemContinuitySignNotReachRewardBinding bind(@NonNull View rootView) {
    // id is declared before the labeled block so that its last value survives the break into the
    // error path.
    int id;
    missingId: {
      id = R.id.continuityDay;
      TextView continuityDay = (TextView) rootView.findViewById(id);
      if (continuityDay == null) {
        break missingId;
      }

      id = R.id.gold;
      TextView gold = (TextView) rootView.findViewById(id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.notReward;
      MyLinearLayout notReward = (MyLinearLayout) rootView.findViewById(id);
      if (notReward == null) {
        break missingId;
      }

      return new ItemContinuitySignNotReachRewardBinding((LinearLayout) rootView, continuityDay,
          gold, notReward);
    }
    // For example, with gold missing, id is R.id.gold and the message ends in the resource name
    // id/gold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
