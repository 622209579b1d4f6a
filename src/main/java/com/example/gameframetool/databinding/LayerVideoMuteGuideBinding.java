/*
 * Binds the layer_video_mute_guide layout to typed fields, so callers reach the tab strip, the
 * bottom text and the confirm image without doing their own lookups. inflate builds the tree with
 * no parent and passes it to bind. bind looks up each required child by ID in a fixed order and
 * builds the binding only when all five are found. The first ID that is not found stops the lookup
 * and raises a NullPointerException that names it.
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
import com.flyco.tablayout.SlidingTabLayout;

public final class LayerVideoMuteGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout tabs;

  @NonNull
  public final TextView videoMuteGuideBottomView;

  @NonNull
  public final ImageView videoMuteGuideOk;

  public LayerVideoMuteGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout tabs, @NonNull ImageView videoHome,
      @NonNull TextView videoMuteGuideBottomView, @NonNull ImageView videoMuteGuideOk,
      @NonNull LinearLayout videoMuteGuideTopView) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.videoMuteGuideBottomView = videoMuteGuideBottomView;
    this.videoMuteGuideOk = videoMuteGuideOk;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerVideoMuteGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back detached and without parent
    // LayoutParams, so the caller must add getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.layer_video_mute_guide, null, false));
  }

  @NonNull
  public static LayerVideoMuteGuideBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so after a break it names the missing view; if tabs
    // is found but video_home is not, id is R.id.video_home at the throw.
    int id;
    missingId: {
      id = R.id.tabs;
      SlidingTabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.video_home;
      ImageView videoHome = rootView.findViewById(id);
      if (videoHome == null) {
        break missingId;
      }

      id = R.id.video_mute_guide_bottom_view;
      TextView videoMuteGuideBottomView = rootView.findViewById(id);
      if (videoMuteGuideBottomView == null) {
        break missingId;
      }

      id = R.id.video_mute_guide_ok;
      ImageView videoMuteGuideOk = rootView.findViewById(id);
      if (videoMuteGuideOk == null) {
        break missingId;
      }

      id = R.id.video_mute_guide_top_view;
      LinearLayout videoMuteGuideTopView = rootView.findViewById(id);
      if (videoMuteGuideTopView == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than with the missing-ID message.
      return new LayerVideoMuteGuideBinding((ConstraintLayout) rootView, tabs, videoHome,
          videoMuteGuideBottomView, videoMuteGuideOk, videoMuteGuideTopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
