/*
 * Binds the screen shown after an expression is made: an ad container, a RatioImageView, three
 * share images and an included top bar. bind checks each id in turn, wraps the included top view
 * in its own IncludeTopBinding, and only then constructs this object.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.RatioImageView;

public final class ActivityMakeExpressionCompleteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final RatioImageView image;

  @NonNull
  public final ImageView makeShare1;

  @NonNull
  public final ImageView makeShare2;

  @NonNull
  public final ImageView makeShare3;

  /**
   * The included top bar is exposed as its own binding, so its child views are reached through top
   * rather than directly on this class.
   */
  @NonNull
  public final IncludeTopBinding top;

  public ActivityMakeExpressionCompleteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull RatioImageView image,
      @NonNull ImageView makeShare1, @NonNull ImageView makeShare2, @NonNull ImageView makeShare3,
      @NonNull IncludeTopBinding top) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.image = image;
    this.makeShare1 = makeShare1;
    this.makeShare2 = makeShare2;
    this.makeShare3 = makeShare3;
    this.top = top;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakeExpressionCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_make_expression_complete, null, false));
  }

  @NonNull
  public static ActivityMakeExpressionCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_layout;
      LinearLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.image;
      RatioImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.make_share1;
      ImageView makeShare1 = rootView.findViewById(id);
      if (makeShare1 == null) {
        break missingId;
      }

      id = R.id.make_share2;
      ImageView makeShare2 = rootView.findViewById(id);
      if (makeShare2 == null) {
        break missingId;
      }

      id = R.id.make_share3;
      ImageView makeShare3 = rootView.findViewById(id);
      if (makeShare3 == null) {
        break missingId;
      }

      // The include is found by the id given on the include tag, and is typed as a plain View
      // because IncludeTopBinding.bind takes the include's root view.
      id = R.id.top;
      View top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates uncaught, so a problem inside the
      // included layout surfaces from this call rather than from the missing-id path below.
      IncludeTopBinding binding_top = IncludeTopBinding.bind(top);

      // The nested binding, not the raw top view, is what gets stored, matching the field's
      // IncludeTopBinding type.
      return new ActivityMakeExpressionCompleteBinding((LinearLayout) rootView, adLayout, image,
          makeShare1, makeShare2, makeShare3, binding_top);
    }
    // Only lookups made directly in this method reach this line; all six are checked before the
    // nested binding is created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
