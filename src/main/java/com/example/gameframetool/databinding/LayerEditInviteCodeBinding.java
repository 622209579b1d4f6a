/*
 * Binds the views of the layer_edit_invite_code layout, which has a LinearLayout root, to typed
 * final fields. inflate builds the layout without a parent and delegates to bind. bind requires
 * five child ids, looked up in order, and throws a NullPointerException naming the first missing
 * one. On success the constructor keeps the root, the code EditText and the send view as fields.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;
import com.example.gameframetool.view.MyLinearLayout;

public final class LayerEditInviteCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText code;

  @NonNull
  public final MyLinearLayout send;

  /**
   * Receives all five views that bind found; the container, back and line views arrive here but
   * only code and send are assigned.
   */
  public LayerEditInviteCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText code,
      @NonNull LinearLayout content, @NonNull ImageView ivBack, @NonNull CardView layerLine,
      @NonNull MyLinearLayout send) {
    this.rootView = rootView;
    this.code = code;
    this.send = send;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerEditInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.layer_edit_invite_code, null, false));
  }

  @NonNull
  public static LayerEditInviteCodeBinding bind(@NonNull View rootView) {
    // After a break, id still names the failed lookup, because each assignment is made just before
    // its findViewById call.
    int id;
    missingId: {
      id = R.id.code;
      EditText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // In this layout layer_line must be a CardView. A view of another type under this id would
      // make the generic findViewById assignment fail with ClassCastException.
      id = R.id.layer_line;
      CardView layerLine = rootView.findViewById(id);
      if (layerLine == null) {
        break missingId;
      }

      id = R.id.send;
      MyLinearLayout send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a LinearLayout, and it runs
      // only after all five lookups succeed.
      return new LayerEditInviteCodeBinding((LinearLayout) rootView, code, content, ivBack,
          layerLine, send);
    }
    // The message carries the resource name of the first missing id, for example one ending in
    // id/content if only the content view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
