/*
 * Binds the views of the layer_expression_theme_share layout, which has a LinearLayout root, to
 * typed final fields. inflate inflates the layout without a parent and hands it to bind. bind
 * looks up six ids in a fixed order and stops with a NullPointerException at the first one that
 * has no view. When all six are found, the constructor receives them and stores the root and four
 * of the LinearLayout children.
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

public final class LayerExpressionThemeShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout copyUrl;

  @NonNull
  public final LinearLayout qq;

  @NonNull
  public final LinearLayout save;

  @NonNull
  public final LinearLayout wx;

  /**
   * ivBack is typed as a TextView here, while other layouts type iv_back as an ImageView, so the
   * type each binding expects depends on its own layout.
   */
  public LayerExpressionThemeShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout copyUrl, @NonNull TextView ivBack, @NonNull MyLinearLayout layerLine,
      @NonNull LinearLayout qq, @NonNull LinearLayout save, @NonNull LinearLayout wx) {
    this.rootView = rootView;
    this.copyUrl = copyUrl;
    this.qq = qq;
    this.save = save;
    this.wx = wx;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerExpressionThemeShareBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned tree is not attached to any parent, so the caller must add getRoot() before the
    // views can be shown.
    return bind(inflater.inflate(R.layout.layer_expression_theme_share, null, false));
  }

  @NonNull
  public static LayerExpressionThemeShareBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its value survives a break and names the missing view.
    int id;
    missingId: {
      id = R.id.copy_url;
      LinearLayout copyUrl = rootView.findViewById(id);
      if (copyUrl == null) {
        break missingId;
      }

      // findViewById's generic return is cast to TextView on assignment, so an iv_back of another
      // view type throws ClassCastException rather than breaking out.
      id = R.id.iv_back;
      TextView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layer_line;
      MyLinearLayout layerLine = rootView.findViewById(id);
      if (layerLine == null) {
        break missingId;
      }

      id = R.id.qq;
      LinearLayout qq = rootView.findViewById(id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.save;
      LinearLayout save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.wx;
      LinearLayout wx = rootView.findViewById(id);
      if (wx == null) {
        break missingId;
      }

      // The root cast is the only check on the root's type and runs after the six lookups succeed.
      return new LayerExpressionThemeShareBinding((LinearLayout) rootView, copyUrl, ivBack,
          layerLine, qq, save, wx);
    }
    // The message names the earliest missing id in lookup order. If copy_url is present but qq and
    // wx are both missing, it names qq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
