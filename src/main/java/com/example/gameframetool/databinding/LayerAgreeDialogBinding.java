/*
 * Wraps the layer_agree_dialog layout, which has a LinearLayout root. inflate inflates the layout
 * with no parent and delegates to bind. bind requires six child views and throws a
 * NullPointerException naming the first one it cannot find. On success the constructor keeps only
 * the root, so callers reach the children through getRoot().
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

public final class LayerAgreeDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Gets the root twice, as rootView and as root, plus every checked child, and assigns only the
   * root.
   */
  public LayerAgreeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView hint,
      @NonNull LinearLayout root, @NonNull TextView no, @NonNull TextView privacyPolicy,
      @NonNull TextView textHint, @NonNull TextView userAgree, @NonNull TextView yes) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerAgreeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The dialog's tree is returned unattached, and its root's layout_ attributes take effect only
    // after the caller adds it to a parent.
    return bind(inflater.inflate(R.layout.layer_agree_dialog, null, false));
  }

  @NonNull
  public static LayerAgreeDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      // The cast runs after the hint check, so a missing hint is reported as a
      // NullPointerException before a non-LinearLayout root could raise ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.no;
      TextView no = rootView.findViewById(id);
      if (no == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.text_hint;
      TextView textHint = rootView.findViewById(id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.user_agree;
      TextView userAgree = rootView.findViewById(id);
      if (userAgree == null) {
        break missingId;
      }

      // yes is the last requirement. A layout missing only this view still makes bind throw, after
      // five successful lookups.
      id = R.id.yes;
      TextView yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      return new LayerAgreeDialogBinding(root, hint, root, no, privacyPolicy,
          textHint, userAgree, yes);
    }
    // getResourceName throws Resources.NotFoundException if id is unknown to the root's resources,
    // and that exception would replace this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
