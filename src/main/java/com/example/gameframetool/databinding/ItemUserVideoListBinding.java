/*
 * Binds the views of the item_user_video_list layout, whose root is a LinearLayout, to typed final
 * fields. inflate creates the layout without a parent and delegates to bind, which searches the
 * root and its descendants for six ids in a fixed order. The first id that returns null ends the
 * search, and its resource name goes into a NullPointerException. When all six are found, the
 * constructor receives them and keeps the references.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.RatioImageView;

public final class ItemUserVideoListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final RatioImageView image;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView operation;

  @NonNull
  public final ImageView userImage;

  /**
   * Receives every view bind looked up, in the same order as the lookups, and assigns the stored
   * ones without checking them.
   */
  public ItemUserVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView contentText, @NonNull RatioImageView image,
      @NonNull ImageView logSelStatus, @NonNull TextView nickname, @NonNull ImageView operation,
      @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.image = image;
    this.nickname = nickname;
    this.operation = operation;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree is returned unattached, so whoever calls this must add getRoot() to a parent.
    return bind(inflater.inflate(R.layout.item_user_video_list, null, false));
  }

  @NonNull
  public static ItemUserVideoListBinding bind(@NonNull View rootView) {
    // After a break out of missingId this holds the id whose lookup failed, which the code after
    // the block turns into the exception message.
    int id;
    missingId: {
      id = R.id.content_text;
      AppCompatTextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.image;
      RatioImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // bind throws when the layout lacks log_sel_status, so this id must stay in
      // item_user_video_list for as long as this lookup remains.
      id = R.id.log_sel_status;
      ImageView logSelStatus = rootView.findViewById(id);
      if (logSelStatus == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.operation;
      ImageView operation = rootView.findViewById(id);
      if (operation == null) {
        break missingId;
      }

      id = R.id.user_image;
      ImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind was given a root of another type,
      // but only once all six lookups have passed.
      return new ItemUserVideoListBinding((LinearLayout) rootView, contentText, image, logSelStatus,
          nickname, operation, userImage);
    }
    // Reached only through a break, so id is always the first missing one. If both image and
    // nickname are absent, the message names image, because image is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
