/*
 * Binds the fragment_me9 layout: a LinearLayout root with thirteen required child views of text
 * labels, two MyLinearLayout containers, a RatioImageView and two ImageViews. inflate builds the
 * tree without a parent and passes it to bind. bind looks each ID up in the order the fields are
 * declared and throws at the first one missing. Only when all thirteen are found does it build the
 * binding, which stores every view as a public final field for the caller to fill or attach
 * listeners to.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;
import com.example.gameframetool.view.RatioImageView;

public final class FragmentMe9Binding implements ViewBinding {
  /**
   * Root of the layout. bind casts its argument to LinearLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView about;

  /**
   * Declared as MyLinearLayout, so the view with ID code must be that class; a different class
   * fails the assignment in bind with a ClassCastException rather than reading as missing.
   */
  @NonNull
  public final MyLinearLayout code;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final TextView freeNum;

  @NonNull
  public final TextView gold;

  @NonNull
  public final TextView meLike;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView share;

  @NonNull
  public final MyLinearLayout sign;

  @NonNull
  public final TextView system;

  /**
   * Must be a RatioImageView in the layout for the same reason: findViewById's result is assigned
   * straight to this type.
   */
  @NonNull
  public final RatioImageView userImage;

  @NonNull
  public final ImageView userVipIcon;

  @NonNull
  public final ImageView vipBuy;

  /**
   * Stores each located view unchanged; no null checks happen here because bind only calls this
   * after all lookups succeeded.
   */
  public FragmentMe9Binding(@NonNull LinearLayout rootView, @NonNull TextView about,
      @NonNull MyLinearLayout code, @NonNull TextView feedback, @NonNull TextView freeNum,
      @NonNull TextView gold, @NonNull TextView meLike, @NonNull TextView nickname,
      @NonNull TextView share, @NonNull MyLinearLayout sign, @NonNull TextView system,
      @NonNull RatioImageView userImage, @NonNull ImageView userVipIcon,
      @NonNull ImageView vipBuy) {
    this.rootView = rootView;
    this.about = about;
    this.code = code;
    this.feedback = feedback;
    this.freeNum = freeNum;
    this.gold = gold;
    this.meLike = meLike;
    this.nickname = nickname;
    this.share = share;
    this.sign = sign;
    this.system = system;
    this.userImage = userImage;
    this.userVipIcon = userVipIcon;
    this.vipBuy = vipBuy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent with attachToRoot false, so the root's layout_ attributes are not applied
   * to any container and the caller must attach getRoot().
   */
  @NonNull
  public static FragmentMe9Binding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_me9, null, false));
  }

  /**
   * Lookup order matters for the error: about is checked first and vip_buy last. If both share and
   * sign are missing, only share is reported.
   */
  @NonNull
  public static FragmentMe9Binding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so when a break occurs it holds the ID that failed.
    missingId: {
      id = R.id.about;
      TextView about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.code;
      MyLinearLayout code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.freeNum;
      TextView freeNum = rootView.findViewById(id);
      if (freeNum == null) {
        break missingId;
      }

      id = R.id.gold;
      TextView gold = rootView.findViewById(id);
      if (gold == null) {
        break missingId;
      }

      id = R.id.me_like;
      TextView meLike = rootView.findViewById(id);
      if (meLike == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.sign;
      MyLinearLayout sign = rootView.findViewById(id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.system;
      TextView system = rootView.findViewById(id);
      if (system == null) {
        break missingId;
      }

      id = R.id.userImage;
      RatioImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.user_vip_icon;
      ImageView userVipIcon = rootView.findViewById(id);
      if (userVipIcon == null) {
        break missingId;
      }

      id = R.id.vip_buy;
      ImageView vipBuy = rootView.findViewById(id);
      if (vipBuy == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups found a view. The root cast here fails for a
      // non-LinearLayout root.
      return new FragmentMe9Binding((LinearLayout) rootView, about, code, feedback, freeNum, gold,
          meLike, nickname, share, sign, system, userImage, userVipIcon, vipBuy);
    }
    // Resolves the failing ID to its package:id/entry name. For example, a missing user_vip_icon
    // produces a name ending in :id/user_vip_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resolved name appended to the fixed prefix, so the
    // message identifies the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
