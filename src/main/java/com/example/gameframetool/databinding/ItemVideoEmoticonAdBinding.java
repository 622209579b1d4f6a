/*
 * Binds the views of the item_video_emoticon_ad layout, which has a FrameLayout root, to typed
 * final fields. inflate creates the tree with no parent and passes it to bind. bind checks eight
 * child ids in order and also casts the root itself to a FrameLayout partway through. A missing
 * child ends bind with a NullPointerException that names it. Otherwise the constructor stores the
 * found views, with some of them under field names that differ from their ids.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.AdDescriptionView;
import com.example.gameframetool.view.MyVideo;

public final class ItemVideoEmoticonAdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView adImage;

  /**
   * Holds the view that bind found under the ad_url id; the constructor assigns the adUrl argument
   * to this field.
   */
  @NonNull
  public final TextView download;

  @NonNull
  public final AdDescriptionView description;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final MyVideo video;

  /**
   * Receives nativeExpressContainer and rootView as the same object, because bind derives both
   * from the root it was given.
   */
  public ItemVideoEmoticonAdBinding(@NonNull FrameLayout rootView, @NonNull ImageView adImage,
      @NonNull TextView adUrl, @NonNull FrameLayout nativeExpressContainer,
      @NonNull AdDescriptionView description, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull TextView title2, @NonNull MyVideo video, @NonNull LinearLayout videoBottom) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.download = adUrl;
    this.description = description;
    this.subtitle = subtitle;
    this.title = title;
    this.title2 = title2;
    this.video = video;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoEmoticonAdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the FrameLayout root's layout_ attributes are not applied until the
    // caller attaches getRoot() somewhere.
    return bind(inflater.inflate(R.layout.item_video_emoticon_ad, null, false));
  }

  @NonNull
  public static ItemVideoEmoticonAdBinding bind(@NonNull View rootView) {
    // After a break this still holds the failing id, because each assignment happens just before
    // its lookup.
    int id;
    missingId: {
      id = R.id.ad_image;
      ImageView adImage = rootView.findViewById(id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_url;
      TextView adUrl = rootView.findViewById(id);
      if (adUrl == null) {
        break missingId;
      }

      // The root is used directly rather than looked up by id. This cast runs after the ad_image
      // and ad_url checks, so a missing one of those is reported as a NullPointerException before
      // a wrong root type can raise ClassCastException.
      FrameLayout nativeExpressContainer = (FrameLayout) rootView;

      id = R.id.description;
      AdDescriptionView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.video;
      MyVideo video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // video_bottom is required: if it is absent, bind throws even when every earlier view was
      // found.
      id = R.id.video_bottom;
      LinearLayout videoBottom = rootView.findViewById(id);
      if (videoBottom == null) {
        break missingId;
      }

      return new ItemVideoEmoticonAdBinding((FrameLayout) rootView, adImage, adUrl,
          nativeExpressContainer, description, subtitle, title, title2, video, videoBottom);
    }
    // Only a break reaches this point, so the message always names the first of the eight ids that
    // had no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
