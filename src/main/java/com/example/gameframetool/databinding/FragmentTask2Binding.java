/*
 * Holds typed references to the seven child views of the fragment_task2 layout under its
 * FrameLayout root: three MyRecyclerView lists, a LinearLayout, a ShadowLayout, an ImageView and a
 * TextView. bind looks them up one by one in a fixed order and stops at the first that is absent,
 * so a broken layout reports only one missing ID per call. inflate inflates the layout without a
 * parent and delegates to bind. The resulting binding exposes all eight views as final fields.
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
import com.example.gameframetool.view.MyRecyclerView;
import com.lihang.ShadowLayout;

public final class FragmentTask2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MyRecyclerView recyclerViewContinuitySign;

  @NonNull
  public final MyRecyclerView recyclerViewGoldExchange;

  @NonNull
  public final MyRecyclerView recyclerViewTask;

  @NonNull
  public final LinearLayout signInfo;

  @NonNull
  public final ShadowLayout signReward;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView totalPoint;

  public FragmentTask2Binding(@NonNull FrameLayout rootView,
      @NonNull MyRecyclerView recyclerViewContinuitySign,
      @NonNull MyRecyclerView recyclerViewGoldExchange,
      @NonNull MyRecyclerView recyclerViewTask, @NonNull LinearLayout signInfo,
      @NonNull ShadowLayout signReward, @NonNull ImageView topBg, @NonNull TextView totalPoint) {
    this.rootView = rootView;
    this.recyclerViewContinuitySign = recyclerViewContinuitySign;
    this.recyclerViewGoldExchange = recyclerViewGoldExchange;
    this.recyclerViewTask = recyclerViewTask;
    this.signInfo = signInfo;
    this.signReward = signReward;
    this.topBg = topBg;
    this.totalPoint = totalPoint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTask2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as the parent means the root gets no LayoutParams from a parent, so attach
    // getRoot() to a container yourself.
    return bind(inflater.inflate(R.layout.fragment_task2, null, false));
  }

  @NonNull
  public static FragmentTask2Binding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its value survives the break and tells the
    // code after the block which lookup failed.
    int id;
    missingId: {
      // Each step sets id before its lookup; for example, if signInfo is the first view missing,
      // id equals R.id.signInfo when the break lands at the throw.
      id = R.id.recycler_view_continuity_sign;
      MyRecyclerView recyclerViewContinuitySign = (MyRecyclerView) rootView.findViewById(id);
      if (recyclerViewContinuitySign == null) {
        break missingId;
      }

      id = R.id.recyclerViewGoldExchange;
      MyRecyclerView recyclerViewGoldExchange = (MyRecyclerView) rootView.findViewById(id);
      if (recyclerViewGoldExchange == null) {
        break missingId;
      }

      id = R.id.recyclerViewTask;
      MyRecyclerView recyclerViewTask = (MyRecyclerView) rootView.findViewById(id);
      if (recyclerViewTask == null) {
        break missingId;
      }

      id = R.id.signInfo;
      LinearLayout signInfo = (LinearLayout) rootView.findViewById(id);
      if (signInfo == null) {
        break missingId;
      }

      id = R.id.signReward;
      ShadowLayout signReward = (ShadowLayout) rootView.findViewById(id);
      if (signReward == null) {
        break missingId;
      }

      id = R.id.top_bg;
      ImageView topBg = (ImageView) rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.total_point;
      TextView totalPoint = (TextView) rootView.findViewById(id);
      if (totalPoint == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point, so every @NonNull field receives a non-null
      // view.
      return new FragmentTask2Binding((FrameLayout) rootView, recyclerViewContinuitySign,
          recyclerViewGoldExchange, recyclerViewTask, signInfo, signReward, topBg, totalPoint);
    }
    // getResourceName gives the full package:type/entry name; for example, a missing total_point
    // yields a message ending in id/total_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
