/*
 * Binds the activity_about layout. inflate builds the view tree without a parent, and bind looks
 * up six required children by id, then stores them in final fields next to the LinearLayout root.
 * bind throws a NullPointerException naming the first id it cannot find, so a layout that lacks
 * any of these views fails at bind time.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.RatioImageView;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout agreement;

  @NonNull
  public final TextView appName;

  @NonNull
  public final LinearLayout appUpdate;

  @NonNull
  public final TextView channel;

  @NonNull
  public final RatioImageView logo;

  @NonNull
  public final LinearLayout privacy;

  public ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout agreement,
      @NonNull TextView appName, @NonNull LinearLayout appUpdate, @NonNull TextView channel,
      @NonNull RatioImageView logo, @NonNull LinearLayout privacy) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.appName = appName;
    this.appUpdate = appUpdate;
    this.channel = channel;
    this.logo = logo;
    this.privacy = privacy;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated root is returned unattached and
    // handed to bind.
    return bind(inflater.inflate(R.layout.activity_about, null, false));
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.agreement;
      LinearLayout agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_update;
      LinearLayout appUpdate = rootView.findViewById(id);
      if (appUpdate == null) {
        break missingId;
      }

      id = R.id.channel;
      TextView channel = rootView.findViewById(id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.logo;
      RatioImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.privacy;
      LinearLayout privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, agreement, appName, appUpdate,
          channel, logo, privacy);
    }
    // id still holds the last id assigned, the one whose lookup returned null, and getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
