/*
 * Binds the make_type1 layout, a LinearLayout holding six ImageViews that callers reach through
 * the color1 to color6 fields. bind resolves them in order and passes them to the constructor,
 * which stores each one in the matching field. If any lookup fails, no binding is created and the
 * exception names the missing ID.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

public final class MakeType1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each colorN field comes from the layout ID make_colorN, so field name and ID differ by the
   * make_ prefix: color1 is make_color1, and so on up to color6.
   */
  @NonNull
  public final ImageView color1;

  @NonNull
  public final ImageView color2;

  @NonNull
  public final ImageView color3;

  @NonNull
  public final ImageView color4;

  @NonNull
  public final ImageView color5;

  @NonNull
  public final ImageView color6;

  public MakeType1Binding(@NonNull LinearLayout rootView, @NonNull ImageView color1,
      @NonNull ImageView color2, @NonNull ImageView color3, @NonNull ImageView color4,
      @NonNull ImageView color5, @NonNull ImageView color6) {
    this.rootView = rootView;
    this.color1 = color1;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.color5 = color5;
    this.color6 = color6;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeType1Binding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.make_type1, null, false));
  }

  @NonNull
  public static MakeType1Binding bind(@NonNull View rootView) {
    // Holds the current ID across the labelled block; a break leaves it at the failing lookup, for
    // instance R.id.make_color4 when the first three succeed.
    int id;
    missingId: {
      id = R.id.make_color1;
      ImageView color1 = rootView.findViewById(id);
      if (color1 == null) {
        break missingId;
      }

      id = R.id.make_color2;
      ImageView color2 = rootView.findViewById(id);
      if (color2 == null) {
        break missingId;
      }

      id = R.id.make_color3;
      ImageView color3 = rootView.findViewById(id);
      if (color3 == null) {
        break missingId;
      }

      id = R.id.make_color4;
      ImageView color4 = rootView.findViewById(id);
      if (color4 == null) {
        break missingId;
      }

      id = R.id.make_color5;
      ImageView color5 = rootView.findViewById(id);
      if (color5 == null) {
        break missingId;
      }

      id = R.id.make_color6;
      ImageView color6 = rootView.findViewById(id);
      if (color6 == null) {
        break missingId;
      }

      // Arguments follow the field order color1 through color6. All six share one type, so
      // swapping two would still compile and would silently swap which image a caller gets.
      return new MakeType1Binding((LinearLayout) rootView, color1, color2, color3, color4, color5,
          color6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
