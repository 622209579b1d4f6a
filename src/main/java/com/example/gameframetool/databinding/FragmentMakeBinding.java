/*
 * Binds the fragment_make layout to typed view references. inflate builds the view tree with no
 * parent and passes it to bind. bind looks up seventeen required child IDs in a fixed order, stops
 * at the first one that is absent and throws, naming that ID. When every lookup succeeds, the
 * binding keeps only the LinearLayout root and the MakeExpressionView; callers show getRoot() as
 * the screen's content.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MakeExpressionView;
import com.example.gameframetool.view.MyLinearLayout;
import com.flyco.tablayout.SlidingTabLayout;

public final class FragmentMakeBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to LinearLayout, so the layout's top
   * element must be a LinearLayout or binding fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only child view this binding keeps as a field; the other views that bind finds are not
   * stored.
   */
  @NonNull
  public final MakeExpressionView make;

  /**
   * Receives every view that bind located but assigns just the root and make; the remaining
   * parameters only mirror the lookups performed in bind.
   */
  public FragmentMakeBinding(@NonNull LinearLayout rootView, @NonNull ViewPager contentsMake,
      @NonNull ImageView ivBack, @NonNull MakeExpressionView make,
      @NonNull ConstraintLayout makeLayout, @NonNull ImageView makeTypeface,
      @NonNull MyLinearLayout startTextEdit, @NonNull SlidingTabLayout tabs,
      @NonNull LinearLayout textColorLayout, @NonNull ImageView textColorLayoutBack,
      @NonNull EditText textEdit, @NonNull LinearLayout textEditLayout,
      @NonNull MyLinearLayout textOk, @NonNull LinearLayout top,
      @NonNull MyLinearLayout topRightNext, @NonNull TextView typeColor,
      @NonNull TextView typeEffect, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.make = make;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned tree is detached and the
   * root's layout_ attributes are not resolved against any container. The caller must attach
   * getRoot() itself.
   */
  @NonNull
  public static FragmentMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fragment_make, null, false));
  }

  /**
   * Searches under rootView for each required ID in the order listed. A null result ends the
   * search at once, so if both tabs and text_edit are absent, only tabs is reported, because it is
   * checked first.
   */
  @NonNull
  public static FragmentMakeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so after a break it holds exactly the ID whose view was
    // missing.
    missingId: {
      id = R.id.contents_make;
      ViewPager contentsMake = rootView.findViewById(id);
      if (contentsMake == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.make;
      MakeExpressionView make = rootView.findViewById(id);
      if (make == null) {
        break missingId;
      }

      id = R.id.make_layout;
      ConstraintLayout makeLayout = rootView.findViewById(id);
      if (makeLayout == null) {
        break missingId;
      }

      id = R.id.make_typeface;
      ImageView makeTypeface = rootView.findViewById(id);
      if (makeTypeface == null) {
        break missingId;
      }

      id = R.id.start_text_edit;
      MyLinearLayout startTextEdit = rootView.findViewById(id);
      if (startTextEdit == null) {
        break missingId;
      }

      id = R.id.tabs;
      SlidingTabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.text_color_layout;
      LinearLayout textColorLayout = rootView.findViewById(id);
      if (textColorLayout == null) {
        break missingId;
      }

      id = R.id.textColorLayoutBack;
      ImageView textColorLayoutBack = rootView.findViewById(id);
      if (textColorLayoutBack == null) {
        break missingId;
      }

      id = R.id.text_edit;
      EditText textEdit = rootView.findViewById(id);
      if (textEdit == null) {
        break missingId;
      }

      id = R.id.text_edit_layout;
      LinearLayout textEditLayout = rootView.findViewById(id);
      if (textEditLayout == null) {
        break missingId;
      }

      id = R.id.text_ok;
      MyLinearLayout textOk = rootView.findViewById(id);
      if (textOk == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top_right_next;
      MyLinearLayout topRightNext = rootView.findViewById(id);
      if (topRightNext == null) {
        break missingId;
      }

      id = R.id.type_color;
      TextView typeColor = rootView.findViewById(id);
      if (typeColor == null) {
        break missingId;
      }

      id = R.id.type_effect;
      TextView typeEffect = rootView.findViewById(id);
      if (typeEffect == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view. This cast is where a root of any
      // other type would fail.
      return new FragmentMakeBinding((LinearLayout) rootView, contentsMake, ivBack, make,
          makeLayout, makeTypeface, startTextEdit, tabs, textColorLayout, textColorLayoutBack,
          textEdit, textEditLayout, textOk, top, topRightNext, typeColor, typeEffect, viewPager);
    }
    // Converts the numeric ID into its resource name of the form package:id/entry. For example, a
    // missing tabs view produces a name ending in :id/tabs, so the message names the view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the fixed prefix plus the resource name, giving "Missing required
    // view with ID: " followed by that package:id/entry string.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
