/*
 * Wraps the item_select_expression layout, exposing its LinearLayout root, the LinearLayouts ads,
 * qq, wx and xz, a RatioImageView and an ImageView. bind checks seven children in order (ads,
 * content, image, iv_back, qq, wx, xz) and throws at the first one absent. inflate creates a
 * detached tree and passes it to bind.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;
import com.example.gameframetool.view.RatioImageView;

public final class ItemSelectExpressionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout adsLayout;

  @NonNull
  public final RatioImageView imageView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout qqLayout;

  @NonNull
  public final LinearLayout wxLayout;

  @NonNull
  public final LinearLayout xzLayout;

  public ItemSelectExpressionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adsLayout, @NonNull MyLinearLayout contentLayout,
      @NonNull RatioImageView imageView, @NonNull ImageView backImage, @NonNull LinearLayout qqLayout,
      @NonNull LinearLayout wxLayout, @NonNull LinearLayout xzLayout) {
    this.rootView = rootView;
    this.adsLayout = adsLayout;
    this.imageView = imageView;
    this.backImage = backImage;
    this.qqLayout = qqLayout;
    this.wxLayout = wxLayout;
    this.xzLayout = xzLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.item_select_expression, null, false));
  }

  @NonNull
  public static ItemSelectExpressionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id being looked up, so the exception names the first missing child. For
    // example, a layout lacking only wx fails after ads through qq succeed, with id set to
    // R.id.wx.
    missingId: {
      id = R.id.ads;
      LinearLayout adsLayout = rootView.findViewById(id);
      if (adsLayout == null) {
        break missingId;
      }

      // content must be present for bind to succeed. Because findViewById is generic, a view under
      // this id that is not a MyLinearLayout fails the implicit cast here with ClassCastException
      // rather than the missing-view exception.
      id = R.id.content;
      MyLinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image;
      RatioImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.qq;
      LinearLayout qqLayout = rootView.findViewById(id);
      if (qqLayout == null) {
        break missingId;
      }

      id = R.id.wx;
      LinearLayout wxLayout = rootView.findViewById(id);
      if (wxLayout == null) {
        break missingId;
      }

      id = R.id.xz;
      LinearLayout xzLayout = rootView.findViewById(id);
      if (xzLayout == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Several neighbours share
      // the LinearLayout type, so a swap would still compile.
      return new ItemSelectExpressionBinding((LinearLayout) rootView, adsLayout, contentLayout,
          imageView, backImage, qqLayout, wxLayout, xzLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
