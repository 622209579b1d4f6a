/*
 * Gives typed access to the item_follow layout: a LinearLayout root holding two MyLinearLayout
 * views (follow and no_follow), an image and two text views. inflate creates an unattached copy
 * and passes it to bind. bind resolves the five IDs in the order follow, image, nickname,
 * no_follow, sign, and stops at the first missing one. When all are found, it builds an instance
 * whose getRoot returns the root.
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
import com.example.gameframetool.view.RatioImageView;

public final class ItemFollowBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyLinearLayout follow;

  @NonNull
  public final RatioImageView image;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final MyLinearLayout noFollow;

  @NonNull
  public final TextView sign;

  public ItemFollowBinding(@NonNull LinearLayout rootView, @NonNull MyLinearLayout follow,
      @NonNull RatioImageView image, @NonNull TextView nickname, @NonNull MyLinearLayout noFollow,
      @NonNull TextView sign) {
    this.rootView = rootView;
    this.follow = follow;
    this.image = image;
    this.nickname = nickname;
    this.noFollow = noFollow;
    this.sign = sign;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_follow, null, false));
  }

  @NonNull
  public static ItemFollowBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress; after a break it is the absent view's ID, which
    // the code below turns into a resource name. If follow is missing, no other ID is checked.
    int id;
    missingId: {
      id = R.id.follow;
      MyLinearLayout follow = rootView.findViewById(id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.image;
      RatioImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.no_follow;
      MyLinearLayout noFollow = rootView.findViewById(id);
      if (noFollow == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = rootView.findViewById(id);
      if (sign == null) {
        break missingId;
      }

      // The cast runs last, so a root that is not a LinearLayout throws ClassCastException even
      // when every child was found.
      return new ItemFollowBinding((LinearLayout) rootView, follow, image, nickname, noFollow,
          sign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
