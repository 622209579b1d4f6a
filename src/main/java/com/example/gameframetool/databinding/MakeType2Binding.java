/*
 * Binds the make_type2 layout, a LinearLayout holding four effect entries, each a MyLinearLayout
 * paired with a TextView caption. inflate creates the tree with no parent, and bind resolves all
 * eight children by ID, each container before its caption, entries 1 through 4. The constructor
 * stores every child in its own field, so a caller can handle each container and change its
 * caption independently. A missing ID stops the build with a NullPointerException that names it.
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

public final class MakeType2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * effectN and effectNText belong together: effect1 pairs with effect1Text, and the same
   * numbering holds up to 4.
   */
  @NonNull
  public final MyLinearLayout effect1;

  @NonNull
  public final TextView effect1Text;

  @NonNull
  public final MyLinearLayout effect2;

  @NonNull
  public final TextView effect2Text;

  @NonNull
  public final MyLinearLayout effect3;

  @NonNull
  public final TextView effect3Text;

  @NonNull
  public final MyLinearLayout effect4;

  @NonNull
  public final TextView effect4Text;

  public MakeType2Binding(@NonNull LinearLayout rootView, @NonNull MyLinearLayout effect1,
      @NonNull TextView effect1Text, @NonNull MyLinearLayout effect2,
      @NonNull TextView effect2Text, @NonNull MyLinearLayout effect3, @NonNull TextView effect3Text,
      @NonNull MyLinearLayout effect4, @NonNull TextView effect4Text) {
    this.rootView = rootView;
    this.effect1 = effect1;
    this.effect1Text = effect1Text;
    this.effect2 = effect2;
    this.effect2Text = effect2Text;
    this.effect3 = effect3;
    this.effect3Text = effect3Text;
    this.effect4 = effect4;
    this.effect4Text = effect4Text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeType2Binding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.make_type2, null, false));
  }

  @NonNull
  public static MakeType2Binding bind(@NonNull View rootView) {
    // Eight lookups share this variable, and after a break it holds the first ID not found; for
    // example, it is R.id.effect3_text when effect1 through effect3 exist but effect3_text does
    // not.
    int id;
    missingId: {
      id = R.id.effect1;
      MyLinearLayout effect1 = rootView.findViewById(id);
      if (effect1 == null) {
        break missingId;
      }

      id = R.id.effect1_text;
      TextView effect1Text = rootView.findViewById(id);
      if (effect1Text == null) {
        break missingId;
      }

      id = R.id.effect2;
      MyLinearLayout effect2 = rootView.findViewById(id);
      if (effect2 == null) {
        break missingId;
      }

      id = R.id.effect2_text;
      TextView effect2Text = rootView.findViewById(id);
      if (effect2Text == null) {
        break missingId;
      }

      id = R.id.effect3;
      MyLinearLayout effect3 = rootView.findViewById(id);
      if (effect3 == null) {
        break missingId;
      }

      id = R.id.effect3_text;
      TextView effect3Text = rootView.findViewById(id);
      if (effect3Text == null) {
        break missingId;
      }

      id = R.id.effect4;
      MyLinearLayout effect4 = rootView.findViewById(id);
      if (effect4 == null) {
        break missingId;
      }

      id = R.id.effect4_text;
      TextView effect4Text = rootView.findViewById(id);
      if (effect4Text == null) {
        break missingId;
      }

      // The constructor takes its arguments as container/caption pairs. All four containers share
      // one type and all four captions share another, so an argument out of order would still
      // compile and would bind the wrong view.
      return new MakeType2Binding((LinearLayout) rootView, effect1, effect1Text, effect2,
          effect2Text, effect3, effect3Text, effect4, effect4Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
