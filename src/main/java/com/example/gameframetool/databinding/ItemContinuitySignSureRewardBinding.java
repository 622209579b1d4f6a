/*
 * Holds a typed reference to the LinearLayout root of the item_continuity_sign_sure_reward layout.
 * bind requires the continuityDay and gold TextViews and the obtainReward MyLinearLayout, checked
 * in that order. The binding keeps only the root, and getRoot returns exactly the view passed to
 * bind.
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

public final class ItemContinuitySignSureRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemContinuitySignSureRewardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView continuityDay, @NonNull TextView gold,
      @NonNull MyLinearLayout obtainReward) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContinuitySignSureRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root carries no LayoutParams from a parent until the caller
    // attaches it.
    return bind(inflater.inflate(R.layout.item_continuity_sign_sure_reward, null, false));
  }

  @NonNull
  public static ItemContinuitySignSureRewardBinding bind(@NonNull View rootView) {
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

      id = R.id.obtainReward;
      MyLinearLayout obtainReward = (MyLinearLayout) rootView.findViewById(id);
      if (obtainReward == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a root that is not a
      // LinearLayout raises ClassCastException rather than the missing-view error.
      return new ItemContinuitySignSureRewardBinding((LinearLayout) rootView, continuityDay, gold,
          obtainReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
