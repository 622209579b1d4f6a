/*
 * Binds the views of the item_video_emoticon layout, which has a ConstraintLayout root, to typed
 * final fields. inflate builds the layout without a parent and hands it to bind. bind first casts
 * the root, then looks up eleven child ids in a fixed order, and stops at the first one that is
 * missing. A missing view becomes a NullPointerException that carries the view's resource name. If
 * every lookup succeeds, the constructor gets all the views along with the root and stores the
 * references.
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
import com.example.gameframetool.view.MyVideo;

public final class ItemVideoEmoticonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView downloadEmoticon;

  @NonNull
  public final TextView like;

  @NonNull
  public final TextView report;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final MyVideo video;

  @NonNull
  public final TextView voice;

  /**
   * The first two arguments are the same root object, which bind passes once as the cast root and
   * once as main.
   */
  public ItemVideoEmoticonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull TextView description,
      @NonNull TextView downloadEmoticon, @NonNull TextView like, @NonNull TextView report,
      @NonNull TextView share, @NonNull TextView title, @NonNull ImageView userImage,
      @NonNull MyVideo video, @NonNull LinearLayout videoBottom, @NonNull LinearLayout videoRight,
      @NonNull TextView voice) {
    this.rootView = rootView;
    this.description = description;
    this.downloadEmoticon = downloadEmoticon;
    this.like = like;
    this.report = report;
    this.share = share;
    this.title = title;
    this.userImage = userImage;
    this.video = video;
    this.voice = voice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned tree has no parent; the caller must add getRoot() to a view hierarchy before
    // the views are shown.
    return bind(inflater.inflate(R.layout.item_video_emoticon, null, false));
  }

  @NonNull
  public static ItemVideoEmoticonBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the labeled block, so the code after the block
    // knows which view was missing.
    int id;
    missingId: {
      // This cast comes before any lookup. A root that is not a ConstraintLayout therefore fails
      // with ClassCastException before any missing child can be reported.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.download_emoticon;
      TextView downloadEmoticon = rootView.findViewById(id);
      if (downloadEmoticon == null) {
        break missingId;
      }

      id = R.id.like;
      TextView like = rootView.findViewById(id);
      if (like == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = rootView.findViewById(id);
      if (report == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The id is named userImage in camel case, unlike the snake_case ids around it, so a layout
      // must use exactly that name.
      id = R.id.userImage;
      ImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.video;
      MyVideo video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      // video_bottom and video_right are required here as well, so bind throws if the layout drops
      // either of them.
      id = R.id.video_bottom;
      LinearLayout videoBottom = rootView.findViewById(id);
      if (videoBottom == null) {
        break missingId;
      }

      id = R.id.video_right;
      LinearLayout videoRight = rootView.findViewById(id);
      if (videoRight == null) {
        break missingId;
      }

      id = R.id.voice;
      TextView voice = rootView.findViewById(id);
      if (voice == null) {
        break missingId;
      }

      // Only reached when all eleven lookups returned views. The second cast repeats the one
      // already made for main and cannot fail at this point.
      return new ItemVideoEmoticonBinding((ConstraintLayout) rootView, main, description,
          downloadEmoticon, like, report, share, title, userImage, video, videoBottom, videoRight,
          voice);
    }
    // Lookups run in order, so the message names the earliest missing id. If like and share are
    // both absent, it names like, because like is checked before report and share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
