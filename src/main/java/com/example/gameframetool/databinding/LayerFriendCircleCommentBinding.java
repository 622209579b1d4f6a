/*
 * Gives typed access to the views of the layer_friend_circle_comment layout. inflate builds the
 * layout with no parent and passes it to bind. bind finds each required child by id, then either
 * constructs the binding or throws for the first child it cannot find. root and rootLayout end up
 * as the same LinearLayout.
 */
package com.example.gameframetool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.gameframetool.R;

public final class LayerFriendCircleCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EditText comment;

  @NonNull
  public final LinearLayout layerLine;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView send;

  public LayerFriendCircleCommentBinding(@NonNull LinearLayout root, @NonNull EditText comment,
      @NonNull LinearLayout layerLine, @NonNull LinearLayout rootLayout, @NonNull TextView send) {
    this.root = root;
    this.comment = comment;
    this.layerLine = layerLine;
    this.rootLayout = rootLayout;
    this.send = send;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayerFriendCircleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the returned tree is detached, so the caller must
    // add getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.layer_friend_circle_comment, null, false));
  }

  @NonNull
  public static LayerFriendCircleCommentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set.
    int id;
    missingId: {
      id = R.id.comment;
      EditText comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.layer_line;
      LinearLayout layerLine = rootView.findViewById(id);
      if (layerLine == null) {
        break missingId;
      }

      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.send;
      TextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      return new LayerFriendCircleCommentBinding((LinearLayout) rootView, comment, layerLine,
          rootLayout, send);
    }
    // Example: if comment is found but layer_line is not, id still holds R.id.layer_line, so the
    // message names that entry in getResourceName's package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
