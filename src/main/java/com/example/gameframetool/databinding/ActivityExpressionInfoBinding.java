/*
 * Binds the activity_expression_info layout. bind looks up six required children in order:
 * collect, collect_text, cover, list, share and whole_download. It returns a binding whose final
 * fields hold the LinearLayout root and the found views. If any lookup returns null, bind stops
 * there and throws a NullPointerException naming that view's id, so later views are never
 * searched.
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
import com.example.gameframetool.view.MyRecyclerView;
import com.example.gameframetool.view.RatioImageView;

public final class ActivityExpressionInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyLinearLayout collect;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final RatioImageView cover;

  @NonNull
  public final MyRecyclerView list;

  @NonNull
  public final MyLinearLayout wholeDownload;

  public ActivityExpressionInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MyLinearLayout collect, @NonNull TextView collectText,
      @NonNull RatioImageView cover, @NonNull MyRecyclerView list,
      @NonNull MyLinearLayout share, @NonNull MyLinearLayout wholeDownload) {
    this.rootView = rootView;
    this.collect = collect;
    this.collectText = collectText;
    this.cover = cover;
    this.list = list;
    this.wholeDownload = wholeDownload;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpressionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, then delegates to bind.
    return bind(inflater.inflate(R.layout.activity_expression_info, null, false));
  }

  @NonNull
  public static ActivityExpressionInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup assigns id first, so the exception after the block names the view that
      // actually failed.
      id = R.id.collect;
      MyLinearLayout collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.collect_text;
      TextView collectText = rootView.findViewById(id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.cover;
      RatioImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.list;
      MyRecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.share;
      MyLinearLayout share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.whole_download;
      MyLinearLayout wholeDownload = rootView.findViewById(id);
      if (wholeDownload == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order; the cast requires a LinearLayout
      // root.
      return new ActivityExpressionInfoBinding((LinearLayout) rootView, collect, collectText,
          cover, list, share, wholeDownload);
    }
    // getResourceName expands the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
