/*
 * Binds the my_video layout, a FrameLayout root with a click-target view, a RatioImageView
 * thumbnail and a FrameLayout surface container. bind requires all three, found by ID, before it
 * builds the binding; getRoot returns the FrameLayout.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.RatioImageView;

public final class MyVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public MyVideoBinding(@NonNull FrameLayout rootView, @NonNull View clickView,
      @NonNull RatioImageView myThumb, @NonNull FrameLayout surfaceContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.my_video, null, false));
  }

  @NonNull
  public static MyVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clickView;
      // Typed as plain View, so a view of any class under clickView passes the check.
      View clickView = rootView.findViewById(id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.myThumb;
      // myThumb must be a RatioImageView; a different class under that ID throws
      // ClassCastException at this assignment.
      RatioImageView myThumb = rootView.findViewById(id);
      if (myThumb == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = rootView.findViewById(id);
      if (surfaceContainer == null) {
        break missingId;
      }

      return new MyVideoBinding((FrameLayout) rootView, clickView, myThumb, surfaceContainer);
    }
    // id names whichever of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
