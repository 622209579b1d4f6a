/*
 * Binds the activity_make layout and hands callers typed references to its pagers, editor views,
 * tab strip, colour panel and action buttons. inflate creates the detached tree, and bind resolves
 * seventeen child ids one after another. The first null lookup jumps past the constructor to the
 * error path, which reports that id by name. ivBack, makeLayout and top are looked up and required
 * but are not kept in fields. A layout missing any of them still fails to bind.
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

/**
 * The layout holds both a classic ViewPager (contentsMake) and a ViewPager2 (viewPager), so code
 * driving pages must pick the field matching the pager API it uses.
 */
public final class ActivityMakeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager contentsMake;

  @NonNull
  public final MakeExpressionView make;

  @NonNull
  public final ImageView makeTypeface;

  @NonNull
  public final MyLinearLayout startTextEdit;

  @NonNull
  public final SlidingTabLayout tabs;

  @NonNull
  public final LinearLayout textColorLayout;

  @NonNull
  public final ImageView textColorLayoutBack;

  @NonNull
  public final EditText textEdit;

  @NonNull
  public final LinearLayout textEditLayout;

  @NonNull
  public final MyLinearLayout textOk;

  @NonNull
  public final MyLinearLayout topRightNext;

  @NonNull
  public final TextView typeColor;

  @NonNull
  public final TextView typeEffect;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor takes eighteen views, including ivBack, makeLayout and top, but assigns only
   * fifteen fields. Adding a field means updating this parameter list, the assignments and the
   * call in bind together.
   */
  public ActivityMakeBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager contentsMake, @NonNull ImageView ivBack,
      @NonNull MakeExpressionView make, @NonNull ConstraintLayout makeLayout,
      @NonNull ImageView makeTypeface, @NonNull MyLinearLayout startTextEdit,
      @NonNull SlidingTabLayout tabs, @NonNull LinearLayout textColorLayout,
      @NonNull ImageView textColorLayoutBack, @NonNull EditText textEdit,
      @NonNull LinearLayout textEditLayout, @NonNull MyLinearLayout textOk,
      @NonNull LinearLayout top, @NonNull MyLinearLayout topRightNext, @NonNull TextView typeColor,
      @NonNull TextView typeEffect, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.contentsMake = contentsMake;
    this.make = make;
    this.makeTypeface = makeTypeface;
    this.startTextEdit = startTextEdit;
    this.tabs = tabs;
    this.textColorLayout = textColorLayout;
    this.textColorLayoutBack = textColorLayoutBack;
    this.textEdit = textEdit;
    this.textEditLayout = textEditLayout;
    this.textOk = textOk;
    this.topRightNext = topRightNext;
    this.typeColor = typeColor;
    this.typeEffect = typeEffect;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_make, null, false));
  }

  @NonNull
  public static ActivityMakeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null; if both contents_make and make are
      // missing, only contents_make is reported.
      id = R.id.contents_make;
      ViewPager contentsMake = rootView.findViewById(id);
      if (contentsMake == null) {
        break missingId;
      }

      // The ivBack lookup must succeed even though no field exposes it, so removing that view from
      // the layout makes bind throw.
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

      // makeLayout is a ConstraintLayout in this layout; a different view class under this id
      // throws ClassCastException at the assignment, not the missing-id error.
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

      // R.id.tabs is shared with other layouts, where it may be a different tab class; here the
      // view must be a SlidingTabLayout for this cast to pass.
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

      // The id is camel-case while its neighbours use underscores, so the resource name in any
      // error message will also be camel-case.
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

      // top is checked only for presence, as a plain LinearLayout; it is not bound through a
      // nested binding here.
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

      // The last required lookup; the constructor can only run once all seventeen ids above have
      // resolved.
      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; several share a type
      // (ImageView, LinearLayout, MyLinearLayout), so a swap would still compile but misassign
      // fields.
      return new ActivityMakeBinding((LinearLayout) rootView, contentsMake, ivBack, make,
          makeLayout, makeTypeface, startTextEdit, tabs, textColorLayout, textColorLayoutBack,
          textEdit, textEditLayout, textOk, top, topRightNext, typeColor, typeEffect, viewPager);
    }
    // Reached only through a break, so id names the single view that was missing, for example
    // R.id.text_ok if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
